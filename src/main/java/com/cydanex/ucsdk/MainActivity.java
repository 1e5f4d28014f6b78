/*
 * A screen where the user types a product number and taps to buy that product or to exit. The
 * number is turned into a product id from PayInfoUtil.ids and passed to ShadowManager.
 * ShadowManager is set up when the screen is created and released when it is destroyed.
 */
package com.cydanex.ucsdk;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.R;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralretec.lysq.game.aligames.UcAdManager;

public class MainActivity extends Activity {

    EditText acount_et;
    Button pay_btn,exit_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_action);
        initView();
        // Runs after setContentView, so the layout exists before the SDK attaches to this
        // Activity.
        ShadowManager.Init(this);
    }

    @Override
    protected void onDestroy() {
        ShadowManager.OnDestory();
        super.onDestroy();
    }

    public void pay(View view){
        String account=acount_et.getText().toString();
        // When UcAdManager.isEmpty reports the text as empty, the number 0 is used, which picks
        // the first product id.
        if(UcAdManager.isEmpty(account))account="0";
        int index;
        try {
            index= Integer.valueOf(account);
        } catch (NumberFormatException e) {
            // Text that is not a number, or is outside int range, such as "abc", ends the tap
            // without doing anything.
            return;
        }
        // With 12 ids, input "11" buys "unlockIceDragon", while "12" or "-1" is ignored.
        if(index>=0 && index< PayInfoUtil.ids.length)
        ShadowManager.Pay(PayInfoUtil.ids[index]);
    }
    public void exit(View view){
        ShadowManager.Exit();
    }
    private void initView() {
        acount_et=findViewById(R.id.acount_et);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键交给SDK的退出流程处理
            ShadowManager.Exit();
            // Returns without calling super, so the default back-key handling, which would finish
            // the Activity, does not run.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
