// Stand-in for the ad SDK's ConditionalToken: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression.core.ast;

public interface ConditionalToken {
    default java.lang.Object evaluate(java.util.Map<java.lang.String, org.json.JSONObject> p0) { return null; }
    default com.bytedance.adsdk.expression.core.token.TokenCategory getCategory() { return null; }
    default void setCondition(com.bytedance.adsdk.expression.core.ast.Token p0) {}
    default void setElseBranch(com.bytedance.adsdk.expression.core.ast.Token p0) {}
    default void setThenBranch(com.bytedance.adsdk.expression.core.ast.Token p0) {}
    default java.lang.String toExpression() { return null; }
}
