package cn.sirius.nga.properties;

import android.graphics.Color;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves: an
 * interstitial placeholder in a dialog.
 */
public class NGAInsertController extends NGAdController {
    private final NGAInsertProperties properties;

    NGAInsertController(NGAInsertProperties properties) {
        this.properties = properties;
    }

    @Override
    public void showAd() {
        properties.dialog("Insert ad", Color.rgb(0x1B, 0x5E, 0x20)).show();
        properties.listener.onShowAd();
    }
}
