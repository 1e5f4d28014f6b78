package cn.sirius.nga.properties;

import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the NGA ad SDK, an ad service that no registry serves: a banner
 * placeholder with a close control, put into the properties' container.
 */
public class NGABannerController extends NGAdController {
    private final NGABannerProperties properties;

    NGABannerController(NGABannerProperties properties) {
        this.properties = properties;
    }

    @Override
    public void showAd() {
        LinearLayout banner = new LinearLayout(properties.activity);
        banner.addView(properties.placeholder("Banner ad", Color.rgb(0xBF, 0x36, 0x0C)));
        Button close = new Button(properties.activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            properties.container.removeView(banner);
            properties.listener.onCloseAd();
        });
        banner.addView(close);
        properties.container.addView(banner);
        properties.listener.onShowAd();
    }
}
