// Stand-in for the ad SDK's TokenType: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.expr.parser.type;

public class TokenType {
    public static java.lang.Object COMMA;
    public static java.lang.Object LEFT_PAREN;
}
