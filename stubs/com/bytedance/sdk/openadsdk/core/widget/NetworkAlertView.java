// Stand-in for the ad SDK's network alert over a video: what the user picks when the video would play on mobile data.
package com.bytedance.sdk.openadsdk.core.widget;

public class NetworkAlertView {
    public enum Action {
        PAUSE,
        CLOSE,
        CONTINUE
    }
}
