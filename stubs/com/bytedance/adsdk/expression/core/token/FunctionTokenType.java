// Stand-in for the ad SDK's FunctionTokenType: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expression.core.token;

public class FunctionTokenType {
    public static com.bytedance.adsdk.expression.core.token.TokenCategory FUNCTION;
}
