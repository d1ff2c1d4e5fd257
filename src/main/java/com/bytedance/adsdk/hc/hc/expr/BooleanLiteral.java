/*
 * Constant node built from a keyword; the keyword is resolved once in the constructor to
 * Boolean.TRUE, Boolean.FALSE or null, and every evaluation returns that value unchanged.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.ast.Token;
import com.bytedance.adsdk.expression.core.token.TokenCategory;
import com.bytedance.adsdk.expression.core.token.TokenType;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 布尔常量
 *
 */
public class BooleanLiteral implements Token {
    public final Object value;

    /**
     * @param name 值名称，比如true或者false
     */
    public BooleanLiteral(String name) {
        Object v = null;
        // The name is compared, ignoring case, with three strings from StringHelper in turn. The
        // first match decides the value, and a name that matches none of them is rejected with
        // IllegalArgumentException.
        if (name.equalsIgnoreCase(StringHelper.getString(""))) {
            v = Boolean.TRUE;
        } else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
            v = Boolean.FALSE;
        } else if (name.equalsIgnoreCase(StringHelper.getString(""))) {
            // This branch makes the literal evaluate to null, so Equal and NotEqual apply their
            // null rules and the arithmetic nodes return null.
            v = null;
        } else {
            throw new IllegalArgumentException();
        }

        this.value = v;
    }

    @Override
    public TokenCategory getCategory() {
        return TokenType.BOOLEAN;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        return this.value;
    }

    @Override
    public String toExpression() {
        // A null value cannot be printed with toString, so the keyword text comes from
        // StringHelper instead.
        if (this.value != null) {
            return this.value.toString();
        }
        return StringHelper.getString("");
    }

    @Override
    public String toString() {
        StringBuilder decodedString = new StringBuilder(StringHelper.getString(""));
        return decodedString.append(value).append(StringHelper.getString("")).toString();
    }
}
