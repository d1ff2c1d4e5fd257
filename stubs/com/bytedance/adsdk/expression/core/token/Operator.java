// Stand-in for the ad SDK's expression operators: each operator and the symbol it is written with.
package com.bytedance.adsdk.expression.core.token;

import com.bytedance.adsdk.expr.parser.type.TokenType;

public enum Operator {
    ADD("+"),
    SUBTRACT("-"),
    MULTIPLY("*"),
    DIVIDE("/"),
    MODULO("%"),
    POWER("^"),
    EQUAL("=="),
    NOT_EQUAL("!="),
    GREATER_THAN(">"),
    LESS_EQUAL("<="),
    NOT_GREATER_THAN("!>"),
    AND("&&"),
    OR("||");

    private final String symbol;

    Operator(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public static Operator fromSymbol(String symbol) {
        for (Operator operator : values()) {
            if (operator.symbol.equals(symbol)) {
                return operator;
            }
        }
        return null;
    }

    public static boolean isOperator(TokenType type) {
        return type == TokenType.OPERATOR;
    }
}
