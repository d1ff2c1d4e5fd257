// Stand-in for the ad SDK's Token: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression.core.ast;

public interface Token {
    default java.lang.Object evaluate(java.util.Map p0) { return null; }
    default com.bytedance.adsdk.expression.core.token.TokenCategory getCategory() { return null; }
    static java.lang.Object greaterThan(java.lang.Object p0, java.lang.Number p1) { return null; }
    default java.lang.String toExpression() { return null; }
}
