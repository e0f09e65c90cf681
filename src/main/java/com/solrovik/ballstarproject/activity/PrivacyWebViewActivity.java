/*
 * Shows the privacy policy page in a WebView, with a title text and a back button that closes the
 * screen.
 */
package com.solrovik.ballstarproject.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrovik.ballstarproject.BaseActivity;
import com.solrovik.ballstarproject.R;
import com.solrovik.ballstarproject.utils.NetworkConnectedUtils;

public class PrivacyWebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    /**
     * Set by ButterKnife.bind in onCreate.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        unbinder = ButterKnife.bind(this);
        // Runs after bind, because initView writes to the bound title field.
        initView();
        // When online, the page loads normally. When offline, a cached copy is used even if it is
        // stale, and the network is used only if no copy is cached.
        if (NetworkConnectedUtils.isNetworkConnected(this)) {
            webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        //设置网页地址
        webview.loadUrl("http://www.privacy-site.example/yinsi.html");
    }
    @OnClick({R.id.title_back})
    public void TitleBack(){
        finish();
    }
    public void initView() {
        addschedule_text.setText("隐私政策");

    }
}
