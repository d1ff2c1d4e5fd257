// Stand-in for the ad SDK's expression tokenizer step: reads a token at an offset or hands on to the next step.
package com.bytedance.adsdk.expr.parser.chain.handler;

import com.bytedance.adsdk.expr.parser.chain.HandlerChain;
import com.bytedance.adsdk.expr.parser.token.Token;

import java.util.Deque;

public abstract class TokenHandler {
    public abstract int handle(String expression, int offset, Deque<Token> stack, HandlerChain next);

    public char charAt(int offset, String expression) {
        return offset >= 0 && offset < expression.length() ? expression.charAt(offset) : 0;
    }
}
