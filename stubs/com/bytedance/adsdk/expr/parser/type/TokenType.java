// Stand-in for the ad SDK's expression token kinds: symbols and the kinds of value a node of an expression is.
package com.bytedance.adsdk.expr.parser.type;

public enum TokenType {
    COMMA,
    FUNCTION,
    LEFT_PAREN,
    BOOLEAN,
    NUMBER,
    OPERATOR,
    STRING,
    VARIABLE
}
