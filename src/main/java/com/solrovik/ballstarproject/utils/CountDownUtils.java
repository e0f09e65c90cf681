/*
 * Drives a countdown on a TextView: each tick shows the whole seconds left and blocks clicks, and
 * when it ends the prompt text returns and clicks work again. The caller starts it with
 * CountDownTimer.start().
 */
package com.solrovik.ballstarproject.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 描述：倒计时
 */

public class CountDownUtils extends CountDownTimer
{
    private Context mcontext;
    private TextView mbtn;
    public CountDownUtils(Context context,TextView button, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        mcontext=context.getApplicationContext();
        mbtn=button;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Clicks are turned off on every tick rather than once, so the button stays locked for the
        // whole countdown.
        mbtn.setClickable(false);
        // millisUntilFinished is the remaining milliseconds; integer division shows whole
        // seconds, e.g. 59500 becomes "59".
        mbtn.setText(millisUntilFinished/1000+"");
        mbtn.setGravity(Gravity.CENTER);
    }

    @Override
    public void onFinish()
    {
        mbtn.setText("获取验证码");
        mbtn.setClickable(true);
        Log.i("--------mbtn",""+mbtn.getText());
    }
}
