// Stand-in for the ad SDK's expression tokenizer step for function calls: a name followed by '(' opens a FunctionExpr.
package com.bytedance.adsdk.expr.parser.chain.handler;

import com.bytedance.adsdk.expr.parser.chain.HandlerChain;
import com.bytedance.adsdk.expr.parser.token.Token;
import com.bytedance.adsdk.hc.hc.expr.FunctionExpr;

import java.util.Deque;

public class FunctionHandler extends TokenHandler {
    @Override
    public int handle(String expression, int offset, Deque<Token> stack, HandlerChain next) {
        if (!Character.isJavaIdentifierStart(charAt(offset, expression))) {
            return next.handle(expression, offset, stack);
        }
        int end = offset;
        while (end < expression.length() && Character.isJavaIdentifierPart(charAt(end, expression))) {
            end++;
        }
        if (charAt(end, expression) != '(') {
            return next.handle(expression, offset, stack);
        }
        stack.push(new FunctionExpr(expression.substring(offset, end)));
        return end + 1;
    }
}
