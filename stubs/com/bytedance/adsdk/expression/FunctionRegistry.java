// Stand-in for the ad SDK's FunctionRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression;

public class FunctionRegistry {
    public static java.lang.Object get(java.lang.String p0) { return null; }
}
