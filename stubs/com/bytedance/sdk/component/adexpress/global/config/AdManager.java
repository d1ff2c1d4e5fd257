// Stand-in for the ad SDK's AdManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.global.config;

public class AdManager {
    public static java.lang.Object getInstance() { return null; }
}
