// Stand-in for the ad SDK's multi-web-view switch: keeps the highest number of web views the settings allow.
package com.bytedance.sdk.component.widget.web;

public class MultiWebview {
    private static volatile int maxWebViewCount;

    public static void setMaxWebViewCount(int count) {
        maxWebViewCount = count;
    }
}
