// Stand-in for the ad SDK's AdTypeResolver: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class AdTypeResolver {
    public static java.lang.Object resolve(java.lang.String p0) { return null; }
}
