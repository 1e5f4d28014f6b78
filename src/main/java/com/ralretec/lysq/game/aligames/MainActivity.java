/*
 * Demo screen whose three buttons trigger the banner, interstitial and video ads through
 * UcAdManager. onCreate registers this activity with the manager first, because every Display call
 * runs through that stored activity.
 */
package com.ralretec.lysq.game.aligames;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UcAdManager.getInstance().setAdManListener(this);
    }

    public void onClickButton(View v) {
        UcAdManager.DisplayBanner();
    }

    public void onClickButton2(View v) {
        UcAdManager.DisplayInsert();
    }

    public void onClickButton3(View v) {
        UcAdManager.DisplayVideo("1");
    }
}
