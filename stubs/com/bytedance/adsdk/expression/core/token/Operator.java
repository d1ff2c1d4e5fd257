// Stand-in for the ad SDK's Operator: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression.core.token;

public class Operator {
    public static com.bytedance.adsdk.expression.core.token.Operator ADD;
    public static com.bytedance.adsdk.expression.core.token.Operator AND;
    public static com.bytedance.adsdk.expression.core.token.Operator DIVIDE;
    public static com.bytedance.adsdk.expression.core.token.Operator EQUAL;
    public static com.bytedance.adsdk.expression.core.token.Operator GREATER_THAN;
    public static com.bytedance.adsdk.expression.core.token.Operator LESS_EQUAL;
    public static com.bytedance.adsdk.expression.core.token.Operator MODULO;
    public static com.bytedance.adsdk.expression.core.token.Operator MULTIPLY;
    public static com.bytedance.adsdk.expression.core.token.Operator NOT_EQUAL;
    public static com.bytedance.adsdk.expression.core.token.Operator NOT_GREATER_THAN;
    public static com.bytedance.adsdk.expression.core.token.Operator OR;
    public static com.bytedance.adsdk.expression.core.token.Operator POWER;
    public static com.bytedance.adsdk.expression.core.token.Operator SUBTRACT;
    public java.lang.String getSymbol() { return null; }
}
