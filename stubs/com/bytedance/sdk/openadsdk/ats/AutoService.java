// Stand-in for the ad SDK's service locator, whose services the plug-in host registers: no host registers one here, so each
// lookup finds none.
package com.bytedance.sdk.openadsdk.ats;

public class AutoService {
    public static <T> T get(Class<T> type) {
        return null;
    }

    public static <T> T load(Class<T> type) {
        return null;
    }
}
