// Stand-in for the ad SDK's rewriting of its server addresses (by region and rule): no rule is configured, so each address
// stays as it is.
package com.bytedance.sdk.openadsdk.core.appenv;

public class MathUtils {
    public static boolean isEnabled() {
        return false;
    }

    public static String process(String url) {
        return url;
    }

    public static String getConfig(String key) {
        return null;
    }

    public static String apply(String url, String config) {
        return url;
    }
}
