// Stand-in for the ad SDK's expression tokenizer step for a sign: a '+' or '-' before an operand, where no operand precedes it.
package com.bytedance.adsdk.expr.parser.chain.handler;

import com.bytedance.adsdk.expr.parser.chain.HandlerChain;
import com.bytedance.adsdk.expr.parser.token.Token;
import com.bytedance.adsdk.expr.parser.token.impl.OperatorToken;
import com.bytedance.adsdk.expr.parser.type.TokenType;
import com.bytedance.adsdk.expression.core.token.Operator;
import com.bytedance.adsdk.hc.hc.expr.NumberLiteral;

import java.util.Deque;

public class PlusMinusHandler extends TokenHandler {
    @Override
    public int handle(String expression, int offset, Deque<Token> stack, HandlerChain next) {
        char c = charAt(offset, expression);
        if ((c != '+' && c != '-') || !isSignPosition(stack.peek())) {
            return next.handle(expression, offset, stack);
        }
        if (c == '-') {
            // -x is read as -1 * x
            stack.push(new NumberLiteral("-1"));
            stack.push(new OperatorToken(Operator.MULTIPLY));
        }
        return offset + 1;
    }

    private static boolean isSignPosition(Token previous) {
        return previous == null
                || previous.getType() == TokenType.OPERATOR && previous instanceof OperatorToken
                || previous.getType() == TokenType.LEFT_PAREN
                || previous.getType() == TokenType.COMMA
                || previous.getType() == TokenType.FUNCTION;
    }
}
