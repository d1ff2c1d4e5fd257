// Stand-in for the ad SDK's expression tokenizer step for names: a path into the data, or a true/false/null literal.
package com.bytedance.adsdk.expr.parser.chain.handler;

import com.bytedance.adsdk.expr.parser.chain.HandlerChain;
import com.bytedance.adsdk.expr.parser.token.Token;
import com.bytedance.adsdk.hc.hc.expr.BooleanLiteral;
import com.bytedance.adsdk.hc.hc.expr.JsonPath;

import java.util.Deque;

public class ParamHandler extends TokenHandler {
    @Override
    public int handle(String expression, int offset, Deque<Token> stack, HandlerChain next) {
        if (!Character.isJavaIdentifierStart(charAt(offset, expression))) {
            return next.handle(expression, offset, stack);
        }
        int end = offset;
        while (end < expression.length() && isPathChar(charAt(end, expression))) {
            end++;
        }
        String name = expression.substring(offset, end);
        if ("true".equalsIgnoreCase(name) || "false".equalsIgnoreCase(name) || "null".equalsIgnoreCase(name)) {
            stack.push(new BooleanLiteral(name));
        } else {
            stack.push(new JsonPath(name));
        }
        return end;
    }

    private static boolean isPathChar(char c) {
        return Character.isJavaIdentifierPart(c) || c == '.' || c == '[' || c == ']';
    }
}
