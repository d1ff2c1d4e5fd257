/*
 * Numeric constant node that parses its text once in the constructor, trying Integer before Long
 * and Float before Double, and returns that value on every evaluation.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.ast.Token;
import com.bytedance.adsdk.expression.core.token.TokenCategory;
import com.bytedance.adsdk.expression.core.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

/**
 * 数字常量
 *
 */
public class NumberLiteral implements Token {
    public Number value;

    /**
     * 构造
     *
     * @param valueStr 数字的字符串值
     */
    public NumberLiteral(String valueStr) {
        Number nv;

        int dot = valueStr.indexOf('.');
        // Text without a dot tries Integer and then Long, so 2147483648 becomes a Long. Text that
        // fits neither, including exponent forms such as 1e5, throws NumberFormatException.
        if (dot < 0) {
            //说明是整数，是整数还是长整数？
            try {
                nv = Integer.valueOf(valueStr);
            } catch (NumberFormatException e) {
                nv = Long.valueOf(valueStr);
            }
        } else {
            //说明是浮点数，是浮点数还是双精度浮点数？
            nv = Float.valueOf(valueStr);
            float f = (float) nv;

            // A value beyond float range, such as 1.0e39, parses to infinity and is read again as
            // a Double.
            if (Float.isInfinite(f)) {
                nv = Double.valueOf(valueStr);
            }
        }

        this.value = nv;
    }

    @Override
    public TokenCategory getCategory() {
        return TokenType.NUMBER;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        return this.value;
    }

    @Override
    public String toExpression() {
        return this.value.toString();
    }

    @Override
    public String toString() {
        return toExpression();
    }
}
