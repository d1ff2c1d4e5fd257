/*
 * Multiplication node that returns null when either operand is null and evaluates the right side
 * only after a non-null left. Otherwise it casts both values to Number and hands them to the
 * arithmetic Multiply helper.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.token.Operator;

import java.util.Map;

import org.json.JSONObject;

/**
 * 乘法表达式
 *
 */
public class Multiply extends BinaryExpr {
    public Multiply() {
        super(Operator.MULTIPLY);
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

        return com.bytedance.adsdk.hc.hc.arithmetic.Multiply.multiply((Number) leftValue, (Number) rightValue);
    }
}
