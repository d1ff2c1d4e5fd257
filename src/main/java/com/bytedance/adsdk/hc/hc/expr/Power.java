/*
 * Exponent node that returns null when either operand is null and otherwise raises the base to the
 * exponent.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.token.Operator;

import java.util.Map;

import org.json.JSONObject;

/**
 * 指数表达式
 *
 */
public class Power extends BinaryExpr {
    public Power() {
        super(Operator.POWER);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        Object o1 = this.left.evaluate(dataMap);
        if (o1 == null) {
            return null;
        }

        Object o2 = this.right.evaluate(dataMap);
        if (o2 == null) {
            return null;
        }

        return com.bytedance.adsdk.hc.hc.expr.Power.power((Number) o1, (Number) o2);
    }

    // Members that callers use and this piece lacks.
    public static Object power(Number base, Number exponent) {
        // Math.pow works on doubles, so the result is always a Double; for example, 2 and 3 give
        // 8.0, not Integer 8.
        return Math.pow(base.doubleValue(), exponent.doubleValue());
    }
}
