/*
 * Shows a dialog holding a 24-hour TimePicker with confirm and cancel labels, and reports the
 * chosen time as an hour:minute string to a MyDialogClickListener along with a view supplied at
 * show time. Only the three-argument constructor calls init, so only it builds the layout and
 * wires the clicks. The string lives in the time field. The picker's change listener and showView
 * both write it, and onClick reads it on confirm. Callers construct with a listener and typeid,
 * then call showView(view) instead of show().
 */
package com.solrovik.ballstarproject.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.view.SelectTimePicker;

public class MyLogoutConfirmDialog extends Dialog implements View.OnClickListener {
    public View view;

    public Context context;
    private View inflatetwo;

    TextView determine_time_tv, cancel_time_tv;
    MyDialogClickListener myDialogClickListener;
    TimePicker timepick_time;
    SelectTimePicker selectTimePicker;
    /**
     * Multiplier applied to the picker's minute value. With typeid 5, picker minute 3 becomes 15.
     */
    public int typeid;
    String time="";



    public MyLogoutConfirmDialog(Context context) {
        super(context);
        // The first two constructors keep the application context and never call init, so they
        // give an empty dialog with no listener.
        this.context = context.getApplicationContext();
    }

    public MyLogoutConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context.getApplicationContext();
    }

    public MyLogoutConfirmDialog(Context context, final MyDialogClickListener myDialogClickListener, int typeid) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.myDialogClickListener = myDialogClickListener;
        this.selectTimePicker= new SelectTimePicker();
        this.typeid =typeid;
        init();
    }

    /**
     * The annotation silences lint's API-level check for setMinute, which needs API 23.
     */
    @SuppressLint("NewApi")
    private void init() {
        Window window = this.getWindow();
        // requestFeature has to run before setContentView below, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        inflatetwo = LayoutInflater.from(context).inflate(
                R.layout.layout_logout_confirm, null);
        determine_time_tv=(TextView)inflatetwo.findViewById(R.id.determine_time_tv);
        timepick_time=(TimePicker)inflatetwo.findViewById(R.id.timepick_time);
        timepick_time.setVisibility(View.VISIBLE);
        timepick_time.setMinute(0);
        cancel_time_tv=(TextView)inflatetwo.findViewById(R.id.cancel_time_tv);
        determine_time_tv.setOnClickListener(this);
        cancel_time_tv.setOnClickListener(this);
        selectTimePicker.setNumberPickerTextSize(timepick_time,typeid);
        // Blocking descendant focus stops the picker's number fields from taking focus and opening
        // the keyboard for typed input.
        timepick_time.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        timepick_time.setIs24HourView(true);
        timepick_time.clearFocus();
        timepick_time.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                Log.i("-----------minute",""+minute+"---"+typeid*minute);
                time=hourOfDay+":"+minute*typeid+"0";
                // Worked cases with typeid 5: minute 0 gives "9:00", minute 1 gives 5 and "9:05",
                // minute 3 gives "9:15".
                if(minute==0){
                    time=hourOfDay+":"+minute*typeid+"0";
                }else {
                    if(minute*typeid==5){
                        time=hourOfDay+":0"+minute*typeid;
                    }else {
                        time=hourOfDay+":"+minute*typeid;
                    }

                }
            }
        });
        setContentView(inflatetwo);

        Window dialogWindow = window;
        // Zero decor padding plus MATCH_PARENT width lets the content span the whole window width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

    }

    /**
     * Recomputes time from the picker's current values before showing, because onTimeChanged only
     * fires on a change. Without this, confirming an untouched picker would send the previous or
     * empty string. The same formatting cases as the change listener apply.
     */
    public void showView(View view) {
        this.view = view;

        if ( timepick_time != null)
        {
            Log.d("---min1" , String.valueOf(timepick_time.getCurrentMinute()));
            if (timepick_time.getCurrentMinute() == 0){
                time= timepick_time.getCurrentHour()+":"+timepick_time.getCurrentMinute()+"0";
                Log.d("---min2" , String.valueOf(time));
            }else{
                time= timepick_time.getCurrentHour()+":"+(timepick_time.getCurrentMinute()*this.typeid==5?"0":"")+timepick_time.getCurrentMinute()*this.typeid;
                Log.d("---min3" , String.valueOf(time));
            }
        }
        show();
    }

    public interface MyDialogClickListener {
         void exit(String showTime, View view);
    }

    /**
     * Confirm dismisses first and then passes time and the view from showView to the listener.
     * Cancel only dismisses.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.determine_time_tv:
                dismiss();
                myDialogClickListener.exit(time, this.view);
                break;
            case R.id.cancel_time_tv:
                dismiss();
                break;
        }
    }
}
