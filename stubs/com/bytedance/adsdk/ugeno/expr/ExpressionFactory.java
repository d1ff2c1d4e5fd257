// Stand-in for the ad SDK's ExpressionFactory: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.expr;

public class ExpressionFactory {
    public com.bytedance.adsdk.ugeno.expr.ExpressionFactory.Expression create(java.lang.String p0) { return null; }
    public static class Expression {
    }
}
