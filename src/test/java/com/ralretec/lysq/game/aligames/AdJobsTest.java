/*
 * Checks the launch flow and the three ad buttons against the NGA ad stubs under Robolectric. Each
 * launch answers the welcome screen's permission request. The test then steps the main looper,
 * with idle() for posted work and idleFor for the welcome countdown, and checks which activity was
 * started next. The ad-button tests click one button on MainActivity and inspect the overlay, the
 * dialog or the byl log that results.
 */
package com.ralretec.lysq.game.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WelcomeActivity launch(int... grants) {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ralretec.lysq.game.aligames");
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // The welcome screen must ask for three permissions at once; each grant is
        // PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), fed back under request code 115.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        activity.onRequestPermissionsResult(115, new String[3], grants);
        return activity;
    }

    private static void assertOpened(Activity activity, Class<?> next) {
        // getNextStartedActivity takes the intent off the queue, so each started activity can be
        // checked only once.
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchShowsWelcomeAdThenOpensGame() {
        WelcomeActivity activity = launch(0, 0, 0);
        idle();
        FrameLayout container = (FrameLayout) activity.findViewById(android.R.id.content);
        container = (FrameLayout) container.getChildAt(0);
        // The content view's first child holds two layers, and its first layer is invisible while
        // the ad shows.
        assertEquals(2, container.getChildCount());
        assertEquals(View.INVISIBLE, container.getChildAt(0).getVisibility());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back is swallowed during the welcome ad, so the screen does not finish early.
        assertFalse(activity.isFinishing());

        // The welcome stub ticks 3000, 2000 and 1000 ms a second apart; at the third second the
        // time left is 1000, not above it, so the placeholder is removed and onCloseAd leads to
        // the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpened(activity, UnityPlayerActivity.class);
    }

    @Test
    public void deniedPermissionOpensAppSettingsThenGameOnReturn() {
        WelcomeActivity activity = launch(0, -1, 0);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.ralretec.lysq.game.aligames", settings.getDataString());

        // Returning from settings, even as cancelled, resumes the flow, and the ad still runs its
        // three seconds before the game opens.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpened(activity, UnityPlayerActivity.class);
    }

    @Test
    public void welcomeAdOrAdSdkThatFailsOpensGameAtOnce() {
        String welcomeId = AdConfig.welcomeId;
        String appId = AdConfig.appId;
        try {
            // An empty position id makes the stub's load report ERROR_NO_ID at once; an empty app
            // id makes NGASDK.init fail. Either must skip straight to the game.
            AdConfig.welcomeId = "";
            assertOpened(launch(0, 0, 0), UnityPlayerActivity.class);
            AdConfig.appId = "";
            assertOpened(launch(0, 0, 0), UnityPlayerActivity.class);
        } finally {
            AdConfig.welcomeId = welcomeId;
            AdConfig.appId = appId;
        }
    }

    private static MainActivity adScreen(int button) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(button).performClick();
        idle();
        return activity;
    }

    @Test
    public void bannerButtonShowsOneOverlayAndCloseHidesIt() {
        MainActivity activity = adScreen(R.id.banner);
        ViewGroup first = UcAdManager.getInstance().mBannerView;
        assertEquals(View.VISIBLE, first.getVisibility());

        activity.findViewById(R.id.banner).performClick();
        idle();
        ViewGroup banner = UcAdManager.getInstance().mBannerView;
        // A second click replaces the banner: the earlier holder is detached and a new one is
        // shown.
        assertNull(first.getParent());
        assertEquals(View.VISIBLE, banner.getVisibility());

        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void insertButtonShowsInterstitialAndCloseClearsIt() {
        adScreen(R.id.insert);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dismissing fires the stub's dismiss listener, which calls onCloseAd.
        dialog.dismiss();
        idle();
        assertTrue(ShadowLog.getLogsForTag("byl").stream().anyMatch(log -> log.msg.equals("----onCloseAd")));
    }

    @Test
    public void videoButtonShowsVideoAd() {
        adScreen(R.id.video);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowLog.getLogsForTag("byl").stream().anyMatch(log -> log.msg.equals("---onShowAd")));
    }
}
