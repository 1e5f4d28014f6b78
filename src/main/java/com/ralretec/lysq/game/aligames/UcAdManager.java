/*
 * Puts the NGA ad SDK's banner, interstitial and rewarded video ads behind static entry points.
 * Each Display method moves to the stored activity's UI thread and calls an instance method on the
 * shared manager. That method builds a properties object from the AdConfig ids, attaches a
 * listener and asks the SDK to load. The listeners show the ad once the SDK reports it ready and
 * drop the stored controller when the ad closes. setAdManListener must run before any Display
 * call, since all three dereference the stored activity.
 */
package com.ralretec.lysq.game.aligames;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

public class UcAdManager {
    private String TAG = "byl";

    /**
     * Controllers handed over by the SDK in onReadyAd and used to show the ad. Close clears each
     * one, and for video an error clears it too.
     */
    private NGAInsertController mInsertController;
    private NGAInsertProperties mInsertProperties;
    private NGABannerProperties mBannerProperties;
    private NGABannerController mBannerController;
    private NGAVideoController mVideoController;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static UcAdManager manager;
    /**
     * The host activity supplies the UI thread, the context for every properties object and the
     * window manager for banners.
     */
    private Activity activity;

    public void setAdManListener(Activity activity) {
        this.activity = activity;
    }

    public static UcAdManager getInstance() {
        // isEmpty is true for null. A UcAdManager instance prints with the default class@hash
        // form, which is never "null" or "", so an existing instance is kept.
        if (isEmpty(manager)) {
            manager = new UcAdManager();
        }
        return manager;
    }

    public static void DisplayInsert() {
        // runOnUiThread queues the load on the main thread, so the Display methods can be called
        // from any thread.
        getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UcAdManager.getInstance().displayInsert();
            }
        });
    }

    private void displayInsert() {
        // A fresh properties object is built on each call. The container argument is null here,
        // whereas the banner passes its own view.
        mInsertProperties = new NGAInsertProperties(activity, AdConfig.appId, AdConfig.insertPosId, null);
        mInsertProperties.setListener(insertListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        // The ad is not shown here. That happens later in insertListener.onReadyAd.
        ngasdk.loadAd(mInsertProperties);
    }

    public static void DisplayBanner() {
        getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UcAdManager.getInstance().displayBanner();
            }
        });
    }

    /**
     * The banner host view and the window manager it was added to. Both are kept so the next
     * displayBanner can take the old banner off the window before adding a new one.
     */
    RelativeLayout mBannerView = null;
    ViewManager mWindowManager = null;

    private void displayBanner() {
        // Only a banner that is still attached is removed, so repeated calls replace the banner
        // rather than stacking windows.
        if (mBannerView != null && mBannerView.getParent() != null) {
            mWindowManager.removeView(mBannerView);
        }
        mBannerView = new RelativeLayout(activity);
        mBannerView.setBackgroundColor(Color.TRANSPARENT);
        // A wrap-content window pinned to the top centre. FLAG_NOT_FOCUSABLE leaves key input with
        // the activity underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // The banner is added straight to the window manager instead of the activity layout, so it
        // floats over whatever content view the activity has.
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mBannerView, params);

        mBannerProperties = new NGABannerProperties(activity, AdConfig.appId, AdConfig.bannerPosId, mBannerView);
        mBannerProperties.setListener(bannerListener);
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(mBannerProperties);
        // Kept hidden while the ad loads. onReadyAd makes it visible and onCloseAd hides it again.
        mBannerView.setVisibility(View.GONE);

    }

    NGABannerListener bannerListener = new NGABannerListener() {
        @Override
        public void onRequestAd() {//广告开始请求
            Log.i(TAG, "----" + "onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T iNGAdController) {//广告请求成功
            Log.i(TAG, "----" + "onReadyAd");
            // The SDK passes a generic controller. This listener only serves banner loads, so it
            // is cast to the banner type.
            mBannerController = (NGABannerController) iNGAdController;
            if (mBannerController != null) {
                mBannerController.showAd();
                mBannerView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onErrorAd(int code, String message) {//广告发生错误
            Log.i(TAG, "----" + "onErrorAd: " + code + " " + message);
        }

        @Override
        public void onCloseAd() {//广告被关闭
            Log.i(TAG, "----" + "onCloseAd");
            mBannerController = null;
            mBannerView.setVisibility(View.GONE);
        }

        @Override
        public void onShowAd() {//广告被显示
            Log.i(TAG, "----" + "onShowAd");

        }

        @Override
        public void onClickAd() {
            Log.i(TAG, "----" + "onClickAd");
        }
    };

    NGAInsertListener insertListener = new NGAInsertListener() {

        @Override
        public void onRequestAd() {
            Log.i(TAG, "----" + "onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T iNGAdController) {
            Log.i(TAG, "----" + "onReadyAd");
            // 如果IAdController不为空，则调用show方法显示广告
            mInsertController = (NGAInsertController) iNGAdController;
            if (mInsertController != null) {
                mInsertController.showAd();
            }
        }

        @Override
        public void onCloseAd() {
            mInsertController = null;
            Log.i(TAG, "----" + "onCloseAd");
        }

        @Override
        public void onErrorAd(int code, String message) {
            Log.i(TAG, "----" + "onErrorAd" + code + "  " + message);
        }

        @Override
        public void onShowAd() {
            Log.i(TAG, "----" + "onShowAd");
        }

        @Override
        public void onClickAd() {
            Log.i(TAG, "----" + "onClickAd");
        }
    };

    /**
     * type is handed through VideoAdListener so the show callback knows which request it belongs
     * to. MainActivity passes "1".
     */
    public static void DisplayVideo(final String type) {
        getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UcAdManager.getInstance().displayVideo(type);
            }
        });
    }

    public void displayVideo(String type) {
        NGAVideoProperties properties = new NGAVideoProperties(activity, AdConfig.appId, AdConfig.videoPosId);
        // A new listener per request, so each pending load keeps its own type.
        properties.setListener(new VideoAdListener(type));
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(properties);
    }

    /**
     * An inner class, so its callbacks share the manager's mVideoController and TAG.
     */
    class VideoAdListener implements NGAVideoListener {
        String type;

        private VideoAdListener(String type) {
            this.type = type;
        }

        @Override
        public void onShowAd() {
            Log.i(TAG, "---onShowAd");
            // The type handling runs when the video is shown, not in onCompletedAd.
            playCompleted(type);
        }

        @Override
        public void onClickAd() {
            Log.i(TAG, "---onClickAd");
        }

        @Override
        public void onCloseAd() {
            mVideoController = null;
            Log.i(TAG, "---onCloseAd");
        }

        @Override
        public void onErrorAd(int code, String message) {
            // An error clears the controller just as a close does.
            mVideoController = null;
            Log.i(TAG, String.format("onErrorAd code=%s, message=%s", code, message));
        }

        @Override
        public void onRequestAd() {
            Log.i(TAG, "onRequestAd");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T iNGAdController) {
            mVideoController = (NGAVideoController) iNGAdController;
            Log.i(TAG, "onReadyAd");
            if (mVideoController != null) {
                mVideoController.showAd();
            }
        }

        @Override
        public void onCompletedAd() {
            Log.i(TAG, "onCompletedAd");
        }
    }

    /**
     * Converts dp to pixels by the screen density, rounding half up by adding 0.5 before the int
     * cast truncates. For example, 11 dp at density 1.5 gives 16.5 + 0.5 = 17.0, which becomes 17.
     */
    public int dip2px(float dpValue) {
        float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * True for null, for an empty string and for any object whose string form is the literal
     * "null". A single space counts as non-empty. If toString throws, the exception is caught and
     * the result stays true.
     */
    public static boolean isEmpty(Object object) {
        boolean flag = true;
        try {
            if (object != null) {
                String str = String.valueOf(object);
                if (!str.equals("null") && !str.equals("")) {
                    flag = false;
                }
            }
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
            return flag;
        }
    }

    private void playCompleted(String type) {
        if ("1".equals(type)) {
        } else if ("2".equals(type)) {
        } else if ("3".equals(type)) {
        }
    }
}
