/*
 * Chain link that reads a single-quoted string. It scans to the next quote and pushes the text
 * between the quotes as a StringLiteral, continuing after the closing quote. For "'ab'+1" at
 * offset 0, the scan stops at 3, the value is "ab" and it returns 4.
 */
package com.bytedance.adsdk.expr.parser.chain.handler;

import com.bytedance.adsdk.expr.exception.ExpressionException;
import com.bytedance.adsdk.expr.parser.chain.HandlerChain;
import com.bytedance.adsdk.hc.hc.expr.StringLiteral;
import com.bytedance.adsdk.expr.parser.token.Token;

import java.util.Deque;

import app.download.core.StringHelper;

/**
 * 识别单引号字符串,并构建一个 StringLiteral
 */
public class QuotedStringHandler extends TokenHandler {

    @Override
    public int handle(String expression, int offset, Deque<Token> stack, HandlerChain next) {
        if ('\'' != charAt(offset, expression)) {
            return next.handle(expression, offset, stack);
        }

        // Skips the opening quote, so the literal's text starts at the first character inside it.
        int startOffset = ++offset;
        int length = expression.length();
        for (; offset < length; offset++) {
            if (charAt(offset, expression) == '\'') {
                // FIXME 这里没处理到转义字符,有缺陷
                break;
            }
        }
        // When no closing quote stopped the scan, the error reports everything from the opening
        // quote on; the decrement moves back onto that quote.
        if (charAt(offset, expression) != '\'') {
            throw new ExpressionException(StringHelper.getString(""), expression.substring(--startOffset));
        }
        String value = expression.substring(startOffset, offset);
        stack.push(new StringLiteral(value));
        return ++offset;
    }
}
