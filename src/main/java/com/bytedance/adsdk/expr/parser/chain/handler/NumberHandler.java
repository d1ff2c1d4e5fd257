/*
 * Chain link that reads a decimal number literal, with an optional leading minus sign and at most
 * one dot, and pushes it as a NumberLiteral built from the raw text.
 */
package com.bytedance.adsdk.expr.parser.chain.handler;

import com.bytedance.adsdk.expr.parser.chain.HandlerChain;
import com.bytedance.adsdk.expression.core.token.Operator;
import com.bytedance.adsdk.hc.hc.expr.NumberLiteral;
import com.bytedance.adsdk.expr.parser.token.Token;
import com.bytedance.adsdk.expr.parser.util.CharUtil;

import java.util.Deque;

import app.download.core.StringHelper;

/**
 * 识别数字,并构建一个 NumberLiteral
 */
public class NumberHandler extends TokenHandler {

    /**
     * A '-' counts as a sign only if the stack is empty or its top token's type is an operator
     * according to Operator.isOperator. Otherwise it is left for later handlers. In "3-2" the top
     * is the literal 3, so this returns false; in "3*-2" the top is the operator, so "-2" becomes
     * one number.
     */
    private boolean isNumberStart(String expression, int offset, Deque<Token> stack) {
        if ('-' == charAt(offset, expression)) {
            if (null != stack.peek() && !Operator.isOperator(stack.peek().getType())) {
                return false;
            }
            // A sign must be followed directly by a digit. "3*-x" fails here instead of being
            // passed down the chain.
            if (!CharUtil.isDigit(charAt(offset + 1, expression))) {
                throw new IllegalArgumentException(new StringBuilder(StringHelper.getString("")).append(expression.substring(0, offset)).toString());
            }
            return true;
        }
        return CharUtil.isDigit(charAt(offset, expression));
    }

    @Override
    public int handle(String expression, int offset, Deque<Token> stack, HandlerChain next) {
        if (!isNumberStart(expression, offset, stack)) {
            return next.handle(expression, offset, stack);
        }
        int startIndex = offset;
        if (charAt(offset, expression) == '-') {
            offset++;
        }
        boolean isFloat = false;

        // Consumes digits and the first dot. A second dot is an error: "1.2.3" reads "1.2", then
        // meets '.' with isFloat already set and throws.
        for (; ; ) {
            char c = charAt(offset, expression);
            if (CharUtil.isDigit(c) || (!isFloat && c == '.')) {
                offset++;
                if (c == '.') {
                    isFloat = true;
                }
            } else if (c == '.') {
                throw new IllegalArgumentException(new StringBuilder(StringHelper.getString("")).append(expression.substring(startIndex, offset)).toString());
            } else {
                break;
            }
        }
        // The text keeps the sign and any trailing dot exactly as written, e.g. "-4.".
        String value = expression.substring(startIndex, offset);
        stack.push(new NumberLiteral(value));
        return offset;
    }

}
