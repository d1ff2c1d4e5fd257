// Stand-in for the ad SDK's express render monitor: notes the render's steps (load start, layout, reuse, error) with times.
package com.bytedance.sdk.component.adexpress.render;

import android.os.SystemClock;

public class RenderMonitor {
    public long loadStartTime;
    public long layoutTime;
    public boolean webViewReused;
    public int errorCode;
    public String errorMessage;

    public void onLoadStart() {
        loadStartTime = SystemClock.elapsedRealtime();
    }

    public void onLayoutUpdate() {
        layoutTime = SystemClock.elapsedRealtime();
    }

    public void setWebViewReused(boolean reused) {
        webViewReused = reused;
    }

    public void onRenderError(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }
}
