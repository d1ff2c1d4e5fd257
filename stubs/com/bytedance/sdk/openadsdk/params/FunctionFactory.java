// Stand-in for the ad SDK's FunctionFactory: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.params;

public class FunctionFactory {
    public static android.util.SparseArray<java.lang.Object> create() { return null; }
}
