// Stand-in for the ad SDK's TokenType: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression.core.token;

public class TokenType {
    public static com.bytedance.adsdk.expression.core.token.TokenCategory BOOLEAN;
    public static com.bytedance.adsdk.expression.core.token.TokenCategory NUMBER;
    public static com.bytedance.adsdk.expression.core.token.TokenCategory OPERATOR;
    public static com.bytedance.adsdk.expression.core.token.TokenCategory STRING;
    public static com.bytedance.adsdk.expression.core.token.TokenCategory VARIABLE;
}
