// Stand-in for the ad SDK's NetManager: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.config;

public class NetManager {
    public static java.lang.Object getInstance() { return null; }
}
