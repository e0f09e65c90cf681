/*
 * Shows a usage-instructions screen that holds a title and a WebView. onCreate inflates the
 * layout, binds the views, sets the title text, and then loads one fixed web page. The cache mode
 * is chosen from the current network state before the page loads. The back arrow closes the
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

public class UserExplainActivity extends BaseActivity{
    @BindView(R.id.addschedule_text)
    TextView addschedule_text;
    @BindView(R.id.informa_webview)
    WebView informa_webview;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_explain);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call inflates.
        unbinder = ButterKnife.bind(this);
        initView();
        // With a connection the WebView uses its normal cache rules. Offline, it prefers any
        // cached copy and only falls back to the network when nothing is cached, so a page seen
        // before can still appear.
        if (NetworkConnectedUtils.isNetworkConnected(this)){
            informa_webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{
            informa_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        informa_webview.loadUrl("http://www.sportsapp.example/qiuxing.html");
    }
    /**
     * Wired through the binding class to the title_back view; closes this screen without further
     * checks.
     */
    @OnClick(R.id.title_back)
    public void TitleBack(){
        finish();
    }

    public void initView() {
        addschedule_text.setText("使用说明");
    }
}
