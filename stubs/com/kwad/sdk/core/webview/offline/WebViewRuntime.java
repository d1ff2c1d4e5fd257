// Stand-in for the ad SDK's web view runtime: remembers when it was first asked for
package com.kwad.sdk.core.webview.offline;

public final class WebViewRuntime {
    private static final WebViewRuntime INSTANCE = new WebViewRuntime();
    private final long startTime = System.currentTimeMillis();

    private WebViewRuntime() {
    }

    public static WebViewRuntime getInstance() {
        return INSTANCE;
    }

    public long getStartTime() {
        return startTime;
    }
}
