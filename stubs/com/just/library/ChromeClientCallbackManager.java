/*
 * Stand-in for AgentWeb's ChromeClientCallbackManager (com.just.library, not served by any
 * registry): only the page-title callback that WebActivity sets through the builder.
 */
package com.just.library;

import android.webkit.WebView;

public final class ChromeClientCallbackManager {

    private ChromeClientCallbackManager() {
    }

    /** Called with each title the loaded page reports. */
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
