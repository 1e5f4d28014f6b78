/*
 * Drives MainActivity under Robolectric against the UCGameSdk stub and reads the results from
 * logs, toasts and dialogs. Each pay test opens the screen and may switch the stub to answer
 * orders as paid. It then types a product index, clicks pay and idles the main looper so the SDK's
 * posted answers run before the Unity log is read. The SDK and ShadowManager are process-wide
 * singletons, so close() restores them after every test.
 */
package com.cydanex.ucsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.R;
import android.view.KeyEvent;
import android.widget.EditText;

import cn.uc.gamesdk.UCGameSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * Kept so close() can destroy whatever activity a test opened.
     */
    private ActivityController<MainActivity> screen;

    private MainActivity open() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return screen.get();
    }

    @After
    public void close() {
        UCGameSdk.defaultSdk().setPaidForTest(false);
        ShadowManager.getInstance().gameId = 1068756;
        // A test may already have destroyed the screen itself, as
        // destroyedScreenHearsNoLaterPaidOrder does, so it is not destroyed twice.
        if (screen != null && !screen.get().isDestroyed()) {
            screen.destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static List<String> payWith(MainActivity activity, String index) {
        ((EditText) activity.findViewById(R.id.acount_et)).setText(index);
        activity.findViewById(R.id.pay).performClick();
        idle();
        // Returns every Unity log since the test began, not only this order's, so callers compare
        // counts to see whether an order added anything.
        return logs("Unity");
    }

    @Test
    public void openingScreenInitializesSdk() {
        open();
        assertEquals(List.of("初始化成功"), logs("shadowmanager"));
    }

    @Test
    public void gameIdZeroToastsInitFailureWithItsCode() {
        ShadowManager.getInstance().gameId = 0;
        open();
        // With a game id of 0 the stub's initSdk sends the failure event with code 10, which the
        // screen shows in its toast.
        assertEquals("初始化失败:10", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidOrderSendsItsProductToUnity() {
        MainActivity activity = open();
        UCGameSdk.defaultSdk().setPaidForTest(true);
        assertEquals(List.of("IAPSMANAGER IAPS_Buy gempack_15000"), payWith(activity, "2"));
    }

    @Test
    public void emptyFieldOrdersFirstProductAndOutOfRangeOrTooLargeOrdersNothing() {
        MainActivity activity = open();
        UCGameSdk.defaultSdk().setPaidForTest(true);
        assertEquals(List.of("IAPSMANAGER IAPS_Buy gempack_2500"), payWith(activity, ""));
        // The count stays at 1, the first order's message: index 12 is out of range and
        // 99999999999 is beyond int range, so neither adds a log.
        assertEquals(1, payWith(activity, "12").size());
        assertEquals(1, payWith(activity, "99999999999").size());
    }

    @Test
    public void unpaidOrderSendsNothing() {
        // Without setPaidForTest the stub answers with pay-failed event 8, which sends nothing to
        // Unity.
        assertTrue(payWith(open(), "1").isEmpty());
    }

    @Test
    public void exitButtonAndBackKeyOpenExitDialogAndCancelKeepsScreen() {
        MainActivity activity = open();
        activity.findViewById(R.id.exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void destroyedScreenHearsNoLaterPaidOrder() {
        open();
        screen.destroy();
        UCGameSdk.defaultSdk().setPaidForTest(true);
        ShadowManager.Pay("noads");
        idle();
        assertTrue(logs("Unity").isEmpty());
    }
}
