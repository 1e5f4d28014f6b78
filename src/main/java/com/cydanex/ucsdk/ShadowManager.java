/*
 * Connects an Android Activity to the UC game SDK through one lazily created shared instance. Init
 * must be called first. It stores the activity, builds the event receiver, starts the SDK with the
 * game id and orientation, and then registers the receiver. Pay turns a product id into a name and
 * price and opens the SDK payment. Results come back through the receiver: a successful payment is
 * mapped back to an id and sent to Unity. OnDestory unregisters the receiver.
 */
package com.cydanex.ucsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.ralretec.lysq.game.aligames.UcAdManager;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class ShadowManager  {
    public static ShadowManager manager;
    private Activity activity;
    private SDKEventReceiver eventReceiver;
    /**
     * All static entry points go through here, so they share one activity and one receiver.
     */
    public static ShadowManager getInstance() {
        if (UcAdManager.isEmpty(manager)) {
            manager = new ShadowManager();
        }
        return manager;
    }

    public static void Init(Activity activity){
        getInstance().init(activity);
        // Must follow init, because init creates the eventReceiver that onCreate registers.
        getInstance().onCreate();
    }
    private void init(Activity activity) {
        this.activity=activity;
        initReceiver();
        // 游戏接入优九SDK流程
        ParamInfo gpi = new ParamInfo();
        gpi.setGameId(gameId);

        // The value "0" selects landscape; any other value selects portrait.
        if(Orientation.equals("0")){
            gpi.setOrientation(UCOrientation.LANDSCAPE);
        }else{
            gpi.setOrientation(UCOrientation.PORTRAIT);
        }

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gpi);
        try{
            UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
        }  catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    public String AppName="疯狂小野人";
    public int gameId= 1068756;
    private String Orientation = "0";


    /**
     * The index always comes from getIndex, so it stays within titles and amounts. Errors thrown
     * by the SDK are swallowed, and the caller gets no signal.
     */
    private void pay(int index) {
        SDKParams sdkParams = new SDKParams();

        sdkParams.put("app_name", AppName);
        // For example, index 3 sends "30000钻石" with "45.00".
        sdkParams.put("product_name", PayInfoUtil.titles[index]);
        sdkParams.put("order_amount", PayInfoUtil.amounts[index]);

        try {
            UCGameSdk.defaultSdk().pay(activity, sdkParams);
        } catch (IllegalArgumentException e) {

        } catch (AliNotInitException e) {

        } catch (AliLackActivityException e) {

        }
    }

    private void initReceiver(){
        eventReceiver = new SDKEventReceiver() {
            @Subscribe(event = 1)
            private void onInitSucc() {
                Log.e("shadowmanager", "初始化成功");
            }

            @Subscribe(event = 2)
            private void onInitFailed(String code) {
                Toast.makeText(activity, "初始化失败:" + code,Toast.LENGTH_SHORT).show();
            }

            @Subscribe(event = 7)
            private void onPaySucc(Bundle bundle) {

                // For example, a PRO_NAME of "守卫" gives index 7, and Unity receives "unlockGuard".
                // A missing or unknown name gives index 0.
                String resJson = bundle.getString("response");
                JSONObject jobj;
                try {
                    jobj = new JSONObject(resJson);
                    String name = jobj.optString("PRO_NAME");
                    int index=PayInfoUtil.getIndexFromTitle(name);
                    // Writes "result" as "00" into the received bundle before Unity is notified.
                    bundle.putString("result", "00");
                    paySuccess(PayInfoUtil.ids[index]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Subscribe(event = 8)
            private void onPayFailed(String code) {
                payFailure();
            }

            @Subscribe(event = 15)
            private void onExit(String msg) {
                /**
                 * 退出成功.*/
                System.exit(0);
            }

            @Subscribe(event = 16)
            private void onExitCanceled(String msg) {
                /**
                 * 退出界面被关闭*/
            }
        };
    }

    private void gameExit(){
        try {
            // Passes null parameters. Any exception, including one thrown before Init has stored
            // the activity, is printed and not rethrown.
            UCGameSdk.defaultSdk().exit(activity, null);
        } catch(Exception e){
            e.printStackTrace();
        }
    }
    public static void Exit(){
        getInstance().gameExit();
    }

    private void gamePay(String payid){
        pay(PayInfoUtil.getIndex(payid));
    }

    public static void Pay(String payid){
        getInstance().gamePay(payid);
    }
    private void payFailure() {

    }
    private void paySuccess(String id){
        // Calls the "IAPS_Buy" method on the Unity object "IAPSMANAGER", passing the product id
        // string.
        UnityPlayer.UnitySendMessage("IAPSMANAGER", "IAPS_Buy", id);
    }

    public static void OnDestory(){
        getInstance().onDestroy();
    }
    private void onDestroy(){
        // Skipped until Init has built the receiver, so calling it early does nothing.
        if (!UcAdManager.isEmpty(eventReceiver)) {
            /* 游戏结束前请注销, 以避免内存泄漏 */
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
        }
    }
    private void onCreate(){
        if (!UcAdManager.isEmpty(eventReceiver)) {
            /* 供游戏回调相关接口注册 */
            UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
        }
    }

}
