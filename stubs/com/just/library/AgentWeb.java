/*
 * Stand-in for the AgentWeb library (com.just.library, not served by any registry): a real
 * android.webkit.WebView behind the builder chain WebActivity uses. createAgentWeb() makes the
 * WebView with JavaScript on, adds it to the given parent, wires the WebViewClient and a
 * WebChromeClient that reports page titles (and drives the default progress indicator);
 * go(url) loads the first page.
 */
package com.just.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public final class AgentWeb {

    /** Loads further URLs into the same WebView. */
    public interface Loader {
        void loadUrl(String url);
    }

    /** Exposes Java objects to the page's JavaScript under a name. */
    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    /** Forwards the activity's lifecycle to the WebView. */
    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebViewClient webViewClient;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows a thin progress bar at the top of the page while it loads. */
        public Builder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        /** Keeps the progress bar's default colour: nothing to change. */
        public Builder defaultProgressBarColor() {
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    private final WebView webView;

    private AgentWeb(Builder builder) {
        webView = new WebView(builder.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        final ProgressBar progressBar;
        if (builder.indicator) {
            progressBar = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            int height = (int) (3 * builder.activity.getResources().getDisplayMetrics().density);
            webView.addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        } else {
            progressBar = null;
        }
        final ChromeClientCallbackManager.ReceivedTitleCallback titleCallback = builder.titleCallback;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        builder.parent.addView(webView, builder.layoutParams);
    }

    /** The WebView's settings are made when it is created, so it is ready at once. */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    private final Loader loader = new Loader() {
        @Override
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    };

    public Loader getLoader() {
        return loader;
    }

    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder() {
        @Override
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    };

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    private final WebLifeCycle webLifeCycle = new WebLifeCycle() {
        @Override
        public void onPause() {
            webView.onPause();
        }

        @Override
        public void onResume() {
            webView.onResume();
        }

        /** Takes the WebView out of its parent, then destroys it. */
        @Override
        public void onDestroy() {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    };

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }
}
