/*
 * Splash screen that initializes the NGA ad SDK, shows a welcome ad in a full-screen container and
 * then starts the Unity player activity. On Android M and later it first asks for runtime
 * permissions. It initializes only after the result arrives, or after the user returns from the
 * settings page if any permission was denied. The canCloseAd flag, set and cleared by onResume and
 * onPause, decides whether a close request leaves at once or waits until the activity is back in
 * front.
 */
package com.ralretec.lysq.game.aligames;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class WelcomeActivity extends Activity {

    private static final String TAG = "WelcomeActivity";

    private NGAWelcomeProperties properties;
    private ImageView splashHolder;// 开屏广告
    private FrameLayout container;
    /**
     * Gates leaving the splash: closeAd and onResume navigate only when the flag is already true,
     * and onPause clears it. Trace: with the activity in front, onResume has set it true, so a
     * close leaves at once. If the ad closes while the activity is paused, closeAd only sets the
     * flag, and the next onResume leaves.
     */
    private boolean canCloseAd = false;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in code with an ImageView inside. The SDK is given container for the ad, and
        // splashHolder is hidden in onShowAd.
        container = new FrameLayout(getApplicationContext());
        splashHolder = new ImageView(getApplicationContext());
        container.addView(splashHolder);
        setContentView(container);
        container.setBackgroundColor(Color.WHITE);
        // 获得权限要申请动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returning here defers initSdk to onRequestPermissionsResult. Request code 115 is
            // also used for the settings page result.
            requestPermissions(new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION}, 115);
            return;
        }
        initSdk();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (115 == requestCode) {
            boolean hasPermissionDismiss = false;
            for (int i = 0; i < grantResults.length; i++) {
                // Any denial opens this app's settings page; the SDK is initialized once the user
                // returns from it. An empty result array counts as all granted.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            // 如果有权限没有被允许
            if (hasPermissionDismiss) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI opens this app's own details page in settings.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 115);
                return;
            }
            // 全部权限通过，可以进行适配
            initSdk();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the settings page opened above.
        if (115 == requestCode) {
            // Runs whatever resultCode the settings page returns.
            initSdk();
        }
    }

    NGASDK.InitCallback initCallback = new NGASDK.InitCallback() {
        @Override
        public void success() {
            Log.i("byl", "------init success");
            // The welcome ad is only loaded after init succeeds; on failure the game opens at once.
            showAd();
        }

        @Override
        public void fail(Throwable e) {
            Log.i("byl", "------init fail");
            // Set before closeAd, so an init failure leaves immediately instead of only setting
            // the flag.
            canCloseAd = true;
            closeAd();
        }
    };

    private void initSdk() {
        final NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> initParamsMap = new HashMap<>();
        initParamsMap.put("appId", AdConfig.appId);
        // Success or failure is reported to initCallback, which either loads the welcome ad or
        // leaves for the game.
        ngasdk.init(this, initParamsMap, initCallback);
    }

    public void showAd() {
        // container is passed as the view the welcome ad uses.
        properties = new NGAWelcomeProperties(this, AdConfig.appId, AdConfig.welcomeId, container);
        properties.setListener(mAdListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(properties);
    }

    /**
     * 开屏展示失败或展示完成,跳转到主Activity 并关闭开屏页
     */
    protected void closeAd() {
        // Reached from the ad's close and error callbacks and from init failure. When the flag is
        // false, as it is while the activity is paused, this only sets it, and the next call or
        // onResume leaves.
        if (canCloseAd) {
            toggleMainActivity();
            finish();
        } else {
            canCloseAd = true;
        }
    }

    /**
     * 跳转到主界面Activity
     */
    protected void toggleMainActivity() {
        // finish follows each call here, so the splash does not stay on the back stack.
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        startActivity(intent);// 跳转到主界面
    }

    /**
     * 开屏页屏蔽返回键和Home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // Returning true consumes the key, so Back cannot leave the splash before the ad flow
            // ends.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        canCloseAd = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the flag is false, so nothing happens and it then becomes true. A later
        // resume after a close that arrived while paused leaves the splash.
        if (canCloseAd) {
            toggleMainActivity();
            finish();
        }
        canCloseAd = true;
    }


    //=====================================开屏广告回调==========================================
    NGAWelcomeListener mAdListener = new NGAWelcomeListener() {
        @Override
        public void onRequestAd() {
            Log.i(TAG, "---" + "onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T iNGAdController) {
            // Unlike the banner and interstitial listeners, no showAd call is made here.
            Log.i(TAG, "---" + "onReadyAd");
        }

        @Override
        public void onErrorAd(int code, String message) {
            Log.i(TAG, "onErrorAd errorCode:" + code + ", message:" + message);
            canCloseAd = true;// 请求错误,可以关闭开屏页面
            closeAd();
        }

        @Override
        public void onShowAd() {
            splashHolder.setVisibility(View.INVISIBLE);// 开屏广告展示后隐藏SplashHolder
            Log.i(TAG, "--" + "onShowAd");
        }

        @Override
        public void onCloseAd() {
            Log.i(TAG, "---" + "onCloseAd");
            closeAd();
        }

        @Override
        public void onClickAd() {
            Log.i("byl", "------" + "onClickAd");
        }

        @Override
        public void onTimeTickAd(long millis) {
            Log.i(TAG, "---" + "onTimeTickAd");
        }
    };
}
