// Stand-in for the ad SDK's FunctionRegistry: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression;

public class FunctionRegistry {
    public static int get(java.lang.String p0) { return 0; }
}
