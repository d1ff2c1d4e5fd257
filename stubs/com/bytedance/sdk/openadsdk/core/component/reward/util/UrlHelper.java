// Stand-in for the ad SDK's UrlHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.component.reward.util;

public class UrlHelper {
    public static java.lang.String decorate(java.lang.String p0) { return null; }
}
