// Stand-in for the ad SDK's expression token kinds, read under the name of their category.
package com.bytedance.adsdk.expr.parser.type;

public class TokenCategory {
    public static final TokenType FUNCTION = TokenType.FUNCTION;
}
