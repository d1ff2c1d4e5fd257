// Stand-in for the ad SDK's expression tokenizer chain: hands the text at an offset to the next handler.
package com.bytedance.adsdk.expr.parser.chain;

import com.bytedance.adsdk.expr.parser.token.Token;

import java.util.Deque;

public interface HandlerChain {
    int handle(String expression, int offset, Deque<Token> stack);
}
