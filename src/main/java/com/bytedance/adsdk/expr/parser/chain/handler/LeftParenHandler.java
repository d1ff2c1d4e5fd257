/*
 * Chain link that consumes one '('. It pushes a LEFT_PAREN marker and advances by one; other
 * characters are passed to the next link unchanged.
 */
package com.bytedance.adsdk.expr.parser.chain.handler;

import com.bytedance.adsdk.expr.parser.chain.HandlerChain;
import com.bytedance.adsdk.expr.parser.type.TokenType;
import com.bytedance.adsdk.expr.parser.token.impl.SymbolToken;
import com.bytedance.adsdk.expr.parser.token.Token;

import java.util.Deque;

/**
 * 识别左括号( 并构建一个 SymbolToken
 */
public class LeftParenHandler extends TokenHandler {
    @Override
    public int handle(String expression, int offset, Deque<Token> stack, HandlerChain next) {
        if ('(' != charAt(offset, expression)) {
            return next.handle(expression, offset, stack);
        }
        // This marker bounds the group that RightParenHandler later pops back to.
        stack.push(new SymbolToken(TokenType.LEFT_PAREN));
        return ++offset;
    }
}
