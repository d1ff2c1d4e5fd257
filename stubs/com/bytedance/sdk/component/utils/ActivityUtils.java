// Stand-in for the ad SDK's ActivityUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class ActivityUtils {
    public static android.app.Activity findActivity(com.bytedance.sdk.component.widget.SSWebView p0) { return null; }
    public static void startActivity(android.content.Context p0, android.content.Intent p1, boolean p2) {}
    public static void startActivity(android.content.Context p0, android.content.Intent p1, java.lang.Object p2) {}
    public static void startActivity(android.content.Context p0, android.content.Intent p1, java.lang.Object p2, boolean p3) {}
    public static class ActivityListener {
        public void onFailure(java.lang.Throwable p0) {}
        public void onSuccess() {}
    }
    public static class StartCallback {
        public void onFailure(java.lang.Throwable p0) {}
        public void onSuccess() {}
    }
}
