/*
 * Shows a feedback form. A save click hands the typed text to QueryRoleInfo.YJFKFB together with
 * the toast helper and the handler. A handler message whose what is 1 closes the screen, and the
 * back view closes it directly. Views are bound in onCreate and released in onDestroy, where
 * queued handler messages are also dropped.
 */
package com.solrovik.ballstarproject.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.QueryRoleInfo;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.solrovik.ballstarproject.utils.handler.WeakReferenceHandler;

public class MyFeedbackActivity extends BaseActivity implements WeakReferenceHandler.OnReceiveMessageListener{
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.yjfk_edit)
    EditText yjfk_edit;
    Unbinder unbinder;
    public ToastUtils toastUtils;
    WeakReferenceHandler.HandlerHolder handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);
        // Binding must follow setContentView because the views are looked up in the content just
        // set. toastUtils and handler are built before any click can reach onButtClick.
        unbinder=ButterKnife.bind(this);
        toastUtils=new ToastUtils(this);
        handler=new WeakReferenceHandler.HandlerHolder(this);
        initView();
    }

    public void initView(){
        addschedule_text.setText("意见反馈");
    }
    @OnClick({R.id.title_back,R.id.yjfk_save})
    public void onButtClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.yjfk_save:
                // Only an exactly empty string is rejected; text made only of spaces is sent as it
                // is.
                if (yjfk_edit.getText().toString().equals("")){
                    toastUtils.Toast("请输入反馈内容");
                }else{
                    QueryRoleInfo.YJFKFB(yjfk_edit.getText().toString(),this,toastUtils,handler);
                }
                break;
        }
    }

    @Override
    public void handlerMessage(Message message) {
        // Any other what value is ignored and leaves the screen open.
        if (message.what==1){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Removing with a null token clears every queued message, so one sent before destruction
        // is not handled after the views were unbound.
        handler.removeCallbacksAndMessages(null);
    }
}
