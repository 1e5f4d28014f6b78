package cn.sirius.nga.properties;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves.
 */
public class NGAWelcomeProperties extends NGAdProperties<NGAWelcomeListener> {

    public NGAWelcomeProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId, container);
    }

    /** The welcome ad shows itself: a short countdown in the container, then it closes. */
    @Override
    void ready(NGAdController controller) {
        super.ready(controller);
        controller.showAd();
    }

    @Override
    NGAdController controller() {
        return new NGAdController() {
            @Override
            public void showAd() {
                TextView view = placeholder("Welcome ad", Color.rgb(0x1A, 0x23, 0x7E));
                container.addView(view, new ViewGroup.LayoutParams(-1, -1));
                listener.onShowAd();
                tick(view, 3000);
            }
        };
    }

    private void tick(TextView view, long left) {
        listener.onTimeTickAd(left);
        handler.postDelayed(() -> {
            if (left > 1000) {
                tick(view, left - 1000);
            } else {
                container.removeView(view);
                listener.onCloseAd();
            }
        }, 1000);
    }
}
