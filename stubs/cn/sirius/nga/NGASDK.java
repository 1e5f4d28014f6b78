package cn.sirius.nga;

import android.app.Activity;

import cn.sirius.nga.properties.NGAdProperties;

import java.util.Map;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves: init checks
 * the app id; loadAd requests an ad and hands it to the properties' listener.
 */
public class NGASDK {

    public interface InitCallback {
        void success();

        void fail(Throwable e);
    }

    public void init(Activity activity, Map<String, Object> params, InitCallback callback) {
        Object appId = params.get("appId");
        if (appId == null || appId.toString().isEmpty()) {
            callback.fail(new IllegalArgumentException("appId is empty"));
        } else {
            callback.success();
        }
    }

    public void loadAd(NGAdProperties<?> properties) {
        properties.load();
    }
}
