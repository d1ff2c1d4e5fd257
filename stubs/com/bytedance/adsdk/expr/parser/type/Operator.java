// Stand-in for the ad SDK's Operator: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.type;

public class Operator {
    public static java.lang.Object fromSymbol(java.lang.String p0) { return null; }
}
