// Stand-in for the ad SDK's FunctionFactory: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.bridge;

public class FunctionFactory {
    public static java.lang.Object create() { return null; }
}
