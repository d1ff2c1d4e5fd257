/*
 * Division node that returns null when either operand is null and evaluates the right side only
 * after a non-null left. Otherwise it casts both values to Number and hands them to the arithmetic
 * Divide helper.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.token.Operator;

import java.util.Map;

import org.json.JSONObject;

/**
 * 除法表达式
 *
 */
public class Divide extends BinaryExpr {

    public Divide() {
        super(Operator.DIVIDE);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        Object leftValue = this.left.evaluate(dataMap);
        if (leftValue == null) {
            return null;
        }

        Object rightValue = this.right.evaluate(dataMap);
        if (rightValue == null) {
            return null;
        }

        return com.bytedance.adsdk.hc.hc.arithmetic.Divide.divide((Number) leftValue, (Number) rightValue);
    }
}
