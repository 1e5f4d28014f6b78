package cn.sirius.nga.properties;

import android.app.Activity;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves.
 */
public class NGAVideoProperties extends NGAdProperties<NGAVideoListener> {

    public NGAVideoProperties(Activity activity, String appId, String posId) {
        super(activity, appId, posId, null);
    }

    @Override
    NGAdController controller() {
        return new NGAVideoController(this);
    }
}
