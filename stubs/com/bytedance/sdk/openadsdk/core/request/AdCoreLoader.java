// Stand-in for the ad SDK's AdCoreLoader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.request;

public class AdCoreLoader {
    public static java.lang.Object getInstance() { return null; }
}
