/*
 * Chain link that reads an operator symbol starting at a character that CharUtil classifies as an
 * operator character, and pushes an OperatorToken for it.
 */
package com.bytedance.adsdk.expr.parser.chain.handler;

import com.bytedance.adsdk.expr.parser.chain.HandlerChain;
import com.bytedance.adsdk.expression.core.token.Operator;
import com.bytedance.adsdk.expr.parser.token.impl.OperatorToken;
import com.bytedance.adsdk.expr.parser.token.Token;
import com.bytedance.adsdk.expr.parser.util.CharUtil;

import java.util.Deque;

import app.download.core.StringHelper;

/**
 * 识别运算符,并构建一个 OperatorToken
 */
public class OperatorHandler extends TokenHandler {
    @Override
    public int handle(String expression, int offset, Deque<Token> stack, HandlerChain next) {

        if (!CharUtil.isOperatorChar(charAt(offset, expression))) {
            return next.handle(expression, offset, stack);
        }

        // The two-character form is tried first, so a two-character symbol that Operator knows
        // takes priority over its first character alone, and both characters are consumed.
        String sym2 = new String(new char[]{charAt(offset, expression), charAt(offset + 1, expression)});
        if (Operator.fromSymbol(sym2)!=null) {
            stack.push(new OperatorToken(Operator.fromSymbol(sym2)));
            return offset + 2;
        }

        String sym1 =String.valueOf(charAt(offset, expression));
        if (Operator.fromSymbol(sym1)!=null) {
            stack.push(new OperatorToken(Operator.fromSymbol(sym1)));
            return ++offset;
        }
        // The character looked like an operator but neither the one- nor the two-character form is
        // known. The message includes the symbol and the text before it.
        throw new IllegalArgumentException(new StringBuilder(StringHelper.getString("")).append(sym1).append(StringHelper.getString("")).append(expression.substring(0, offset)).toString());
    }
}
