// Stand-in for the ad SDK's entry point: keeps the settings it is given; with no SDK present, start always reports failure.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (callback == null) {
            return;
        }
        // This never calls success, unlike the SDK, which does once started.
        if (config == null) {
            callback.fail(-1, "not initialized");
        } else {
            callback.fail(-2, "no ad SDK in this build");
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager() {
        };
    }
}
