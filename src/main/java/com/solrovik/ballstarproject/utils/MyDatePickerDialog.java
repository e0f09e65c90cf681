/*
 * Date picker dialog that reports the chosen date to a listener as a year-month-day string. Only
 * the listener constructor builds the views through init. showView records the picker's current
 * date and the caller's view, and the change listener keeps the string up to date. The confirm
 * button dismisses the dialog and passes both to the listener.
 */
package com.solrovik.ballstarproject.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.solrovik.ballstarproject.R;

public class MyDatePickerDialog extends Dialog implements
        View.OnClickListener {

    public Context context;
    MyDateDialogClickListener myDialogClickListener;
    private View inflatetwo;
    TextView determine_time_tv, cancel_time_tv;
    DatePicker datepick_time;
    public View view;
    public int typeid;
    String time="";
    /**
     * This constructor and the next keep the application context and never call init, so no picker
     * or buttons exist afterwards.
     */
    public MyDatePickerDialog(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    public MyDatePickerDialog(Context context, int theme) {
        super(context, theme);
        this.context = context.getApplicationContext();
    }

    /**
     * The context is kept as given because init inflates the layout from it.
     */
    public MyDatePickerDialog(Context context, MyDateDialogClickListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.myDialogClickListener = listener;
        init();
    }

    private void init() {
        Window window = getWindow();
        // requestFeature must come before setContentView, or the platform throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        inflatetwo = LayoutInflater.from(context).inflate(R.layout.layout_logout_confirm, null);

        determine_time_tv = (TextView) inflatetwo.findViewById(R.id.determine_time_tv);

        datepick_time = (DatePicker) inflatetwo.findViewById(R.id.datepick_time);
        datepick_time.setVisibility(View.VISIBLE);
        cancel_time_tv = (TextView) inflatetwo.findViewById(R.id.cancel_time_tv);

        determine_time_tv.setOnClickListener(this);
        cancel_time_tv.setOnClickListener(this);
        /**
         * 禁止datepick自动弹出键盘
         */
        datepick_time.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datepick_time.clearFocus();
        // The picker keeps its current date, and this call only attaches the listener that
        // rewrites time.
        datepick_time.init(datepick_time.getYear(), datepick_time.getMonth(), datepick_time.getDayOfMonth(), new OnDateChangeLinstenerImpl());
        setContentView(inflatetwo);

        // Zero decor padding with MATCH_PARENT width lets the content span the full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);

        //获得window窗口的属性
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //窗口居中显示
        lp.gravity = Gravity.CENTER;
        //将属性设置给窗口
        window.setAttributes(lp);
    }

    /**
     * 显示对话框
     */
    public void showView(View view) {
        this.view = view;
        if (datepick_time!=null){
            // DatePicker months start at 0, hence the +1, and nothing is zero-padded: month index
            // 2, day 5 in year Y gives Y-3-5.
            time = datepick_time.getYear()
                    + "-" + (datepick_time.getMonth() + 1) + "-" + datepick_time.getDayOfMonth();

        }
        show();
    }public interface MyDateDialogClickListener {

        void exit(String time, View view);


    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.cancel_time_tv:
                this.dismiss();
                break;
            case R.id.determine_time_tv:
                // The dialog is dismissed before the listener runs, and time holds whatever the
                // last date change or showView produced.
                this.dismiss();
                myDialogClickListener.exit(time, view);
                break;
        }


    }


    private class OnDateChangeLinstenerImpl implements
            DatePicker.OnDateChangedListener {


        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
            // Reads the picker instead of the callback arguments; both hold the newly selected
            // date.
            time = datepick_time.getYear()
                    + "-" + (datepick_time.getMonth() + 1) + "-" + datepick_time.getDayOfMonth();
        }

    }

}
