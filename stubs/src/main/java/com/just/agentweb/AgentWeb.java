// Stand-in for com.just.agentweb.AgentWeb (AgentWeb library, not served by the registry).
// A WebView holder: the builder puts a WebView (with a progress line when the default indicator
// is asked for) into the given parent, applies the settings and clients, and go(url) loads the page.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    /** Ends the page's WebView with its screen. */
    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onDestroy() {
            webView.destroy();
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private AgentWebSettingsImpl settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(AgentWebSettingsImpl settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        /**
         * The security type is ignored in this stub and only the builder is returned, unlike
         * AgentWeb, which applies the chosen security check to the WebView.
         */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            final WebView webView = new WebView(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            final ProgressBar progress;
            if (indicator) {
                progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                progress.setMax(100);
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
                frame.addView(progress, new FrameLayout.LayoutParams(-1, height));
            } else {
                progress = null;
            }
            if (parent != null) {
                parent.addView(frame, layoutParams);
            }
            final WebChromeClient userChrome = webChromeClient;
            // Only progress and title reach the WebChromeClient given to the builder; its other
            // callbacks, such as JavaScript dialogs or file choosing, are never called in this
            // stub, while AgentWeb passes them on.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (progress != null) {
                        progress.setProgress(newProgress);
                        progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                    if (userChrome != null) {
                        userChrome.onProgressChanged(view, newProgress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (userChrome != null) {
                        userChrome.onReceivedTitle(view, title);
                    }
                }
            });
            webView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
            return new PreAgentWeb(webView, settings);
        }
    }

    public static class PreAgentWeb {
        private final WebView webView;
        private final AgentWebSettingsImpl settings;

        PreAgentWeb(WebView webView, AgentWebSettingsImpl settings) {
            this.webView = webView;
            this.settings = settings;
        }

        public PreAgentWeb ready() {
            (settings != null ? settings : AgentWebSettingsImpl.getInstance()).toSetting(webView);
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                webView.loadUrl(url);
            }
            return new AgentWeb(webView);
        }
    }
}
