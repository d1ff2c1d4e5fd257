// Stand-in for the ad SDK's expression operator token: an operator read from the text.
package com.bytedance.adsdk.expr.parser.token.impl;

import com.bytedance.adsdk.expr.parser.token.Token;
import com.bytedance.adsdk.expr.parser.type.TokenType;
import com.bytedance.adsdk.expression.core.token.Operator;

public class OperatorToken implements Token {
    public final Operator operator;

    public OperatorToken(Operator operator) {
        this.operator = operator;
    }

    @Override
    public TokenType getType() {
        return TokenType.OPERATOR;
    }
}
