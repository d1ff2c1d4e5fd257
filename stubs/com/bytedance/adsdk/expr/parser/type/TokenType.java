// Stand-in for the ad SDK's expression token kinds.
package com.bytedance.adsdk.expr.parser.type;

public enum TokenType {
    COMMA,
    LEFT_PAREN
}
