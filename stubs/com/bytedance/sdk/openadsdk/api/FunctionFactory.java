// Stand-in for the ad SDK's FunctionFactory: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api;

public class FunctionFactory {
    public static java.lang.Object create() { return null; }
}
