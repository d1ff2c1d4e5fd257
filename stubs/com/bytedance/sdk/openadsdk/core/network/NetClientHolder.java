// Stand-in for the ad SDK's NetClientHolder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.network;

public class NetClientHolder {
    public static java.lang.Object getInstance() { return null; }
}
