// Stand-in for the ad SDK's expression token kinds: what kind of value a node of an expression is.
package com.bytedance.adsdk.expression.core.token;

public enum TokenCategory {
    BOOLEAN,
    FUNCTION,
    NUMBER,
    OPERATOR,
    STRING,
    VARIABLE
}
