// Stand-in for the ad SDK's end-card URL helper: the SDK adds no further parameters here, so the URL stays as it is.
package com.bytedance.sdk.openadsdk.core.component.reward.util;

public class UrlHelper {
    public static String decorate(String url) {
        return url;
    }
}
