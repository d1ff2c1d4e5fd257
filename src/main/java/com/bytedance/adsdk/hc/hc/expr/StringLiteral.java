/*
 * String constant node that returns its text unchanged on evaluation and prints it wrapped in two
 * copies of the same StringHelper string.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.ast.Token;
import com.bytedance.adsdk.expression.core.token.TokenCategory;
import com.bytedance.adsdk.expression.core.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 字符串常量
 *
 */
public class StringLiteral implements Token {
    public final String text;

    /**
     * 构造
     *
     * @param text 字符串值，不用去除两边的单/双引号
     */
    public StringLiteral(String text) {
        // The text is stored exactly as given; no characters are stripped here.
        this.text = text;
    }

    @Override
    public TokenCategory getCategory() {
        return TokenType.STRING;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        return this.text;
    }

    @Override
    public String toExpression() {
        StringBuilder decodedString = new StringBuilder(StringHelper.getString("SA=="));
        // The text is appended without any escaping.
        return decodedString.append(text).append(StringHelper.getString("SA==")).toString();
    }

    @Override
    public String toString() {
        return toExpression();
    }
}
