/*
 * Shows a web page in an AgentWeb view that fills the root layout, under the title "拍摄案例". The URL
 * is read from extra "psal_text". Links load inside the same WebView, load errors show a toast,
 * the title back button finishes the activity, and onDestroy tells AgentWeb's lifecycle to destroy
 * before calling super.
 */
package com.solrovik.ballstarproject.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;

public class PhotographyCaseActivity extends BaseActivity {
    @BindView(R.id.activity_photography_case)
    LinearLayout photography_case;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    public Intent intent;
    public Unbinder unbinder;
    /**
     * Created in loadWebvieUrl and used in onDestroy to shut down the web view.
     */
    public AgentWeb agentWeb;
    ToastUtils toastUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photography_case);
        unbinder=ButterKnife.bind(this);
        toastUtils=new ToastUtils(this);
        intent=getIntent();
        addschedule_text.setText("拍摄案例");
        // The extra is passed straight through as the URL.
        String psal_text= intent.getStringExtra("psal_text");
        loadWebvieUrl(psal_text);
    }
    private void loadWebvieUrl(String url) {
        // mWebViewClient is already set here because field initializers run before onCreate.
        // ready().go(url) starts the load.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(photography_case, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setAgentWebWebSettings(AgentWebSettingsImpl.getInstance())
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * shouldOverrideUrlLoading loads every link in the same view and returns true, so navigation
     * stays inside this screen.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {}
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ToastUtils.showShort(PhotographyCaseActivity.this, "网页加载失败");
        }
    };



    @OnClick({R.id.title_back})
    public void onButtClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity's own teardown and unbinding.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
         unbinder.unbind();
    }

}
