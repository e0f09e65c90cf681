/*
 * Shows a fixed screen whose heading is set to the Chinese for "Contact us", with a back button
 * that finishes the activity.
 */
package com.solrovik.ballstarproject.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;

public class AboutActivity extends BaseActivity{
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding needs the content view to be set already, and it must come before initView,
        // which writes to addschedule_text.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.title_back)
    public void TitleBack() {
        finish();
    }

    public void initView() {
        addschedule_text.setText("联系我们");
    }
}
