// Stand-in for the ad SDK's global context holder: holds the context it is given, nothing else is set up.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings.RemoteSettings;

public class SdkContext {
    private static Context context;
    private static final RemoteSettings SETTINGS = new RemoteSettings();

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        if (value != null) {
            context = value.getApplicationContext() != null ? value.getApplicationContext() : value;
        }
    }

    public static RemoteSettings getSettings() {
        return SETTINGS;
    }

    public static RemoteSettings getConfig() {
        return SETTINGS;
    }

    public static RemoteSettings getInstance() {
        return SETTINGS;
    }

    public static RemoteSettings getRemoteSettings() {
        return SETTINGS;
    }

    public static RemoteSettings settings() {
        return SETTINGS;
    }
}
