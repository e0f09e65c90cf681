package com.solrovik.ballstarproject.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;

/**
 * 程序崩溃: a page with a title text and a text box (cxbk_edit). Nothing in the app opens it.
 */
public class CrashesActivity extends BaseActivity {
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.cxbk_edit)
    EditText cxbk_edit;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crashes);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
