// Stand-in for the ad SDK's expression character tests: digits and the characters operators are written with.
package com.bytedance.adsdk.expr.parser.util;

import com.bytedance.adsdk.expression.core.token.Operator;

public class CharUtil {
    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isOperatorChar(char c) {
        for (Operator operator : Operator.values()) {
            if (operator.getSymbol().indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }
}
