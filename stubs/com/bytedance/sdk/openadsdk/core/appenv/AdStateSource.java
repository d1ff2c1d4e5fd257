// Stand-in for the ad SDK's AdStateSource: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.appenv;

public class AdStateSource {
    public static java.lang.Object getInstance() { return null; }
}
