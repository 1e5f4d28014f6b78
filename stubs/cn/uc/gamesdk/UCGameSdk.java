/*
 * Every answer is posted to the main looper, so a caller sees nothing until the looper runs.
 * Dispatch walks a copy of the receiver list and finds handlers through getDeclaredMethods, so
 * only methods declared on the receiver's own class are called, with the value passed only to
 * those that take a parameter.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the UC game SDK, a billing and sign-in service that no registry serves. It answers
 * each call later, on the main thread, by calling the registered receivers' {@link Subscribe}
 * methods: 1 init succeeded, 2 init failed, 7 paid, 8 pay failed, 15 exit confirmed, 16 exit
 * cancelled. Orders are answered unpaid unless a test's own call to {@link #setPaidForTest} says
 * otherwise.
 */
public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();

    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean initialized;
    private boolean paidForTest;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        Object info = params.get("gameParams");
        initialized = info instanceof ParamInfo && ((ParamInfo) info).getGameId() > 0;
        send(initialized ? 1 : 2, "10");
    }

    public void pay(Activity activity, SDKParams params)
            throws AliNotInitException, AliLackActivityException {
        if (!initialized) {
            throw new AliNotInitException();
        }
        if (activity == null) {
            throw new AliLackActivityException();
        }
        Object product = params.get("product_name");
        if (product == null || params.get("order_amount") == null) {
            throw new IllegalArgumentException("product_name and order_amount are required");
        }
        if (!paidForTest) {
            send(8, "20");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("response", new JSONObject(Collections.singletonMap("PRO_NAME", product)).toString());
        send(7, bundle);
    }

    public void exit(Activity activity, SDKParams params) {
        new AlertDialog.Builder(activity)
                .setMessage("Leave the game?")
                .setPositiveButton("Exit", (dialog, which) -> send(15, "exit"))
                .setNegativeButton("Cancel", (dialog, which) -> send(16, "cancel"))
                .show();
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Only tests call this: with true, orders are answered paid. */
    public void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    private void send(int event, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
                for (Method method : receiver.getClass().getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe != null && subscribe.event() == event) {
                        method.setAccessible(true);
                        try {
                            method.invoke(receiver, method.getParameterCount() == 0 ? new Object[0] : new Object[]{value});
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });
    }
}
