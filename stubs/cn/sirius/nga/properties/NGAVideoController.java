package cn.sirius.nga.properties;

import android.app.Dialog;
import android.graphics.Color;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves: a video
 * placeholder in a dialog, completed once its few seconds have run.
 */
public class NGAVideoController extends NGAdController {
    private final NGAVideoProperties properties;

    NGAVideoController(NGAVideoProperties properties) {
        this.properties = properties;
    }

    @Override
    public void showAd() {
        Dialog dialog = properties.dialog("Video ad", Color.rgb(0x4A, 0x14, 0x8C));
        dialog.show();
        properties.listener.onShowAd();
        properties.handler.postDelayed(() -> {
            if (dialog.isShowing()) {
                properties.listener.onCompletedAd();
            }
        }, 3000);
    }
}
