// Stand-in for the ad SDK's expression token kinds, read under their short names.
package com.bytedance.adsdk.expression.core.token;

public class TokenType {
    public static final TokenCategory BOOLEAN = TokenCategory.BOOLEAN;
    public static final TokenCategory NUMBER = TokenCategory.NUMBER;
    public static final TokenCategory OPERATOR = TokenCategory.OPERATOR;
    public static final TokenCategory STRING = TokenCategory.STRING;
    public static final TokenCategory VARIABLE = TokenCategory.VARIABLE;
}
