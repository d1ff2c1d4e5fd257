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
        Object obj1 = this.left.evaluate(dataMap);
        if (obj1 == null) {
            return null;
        }

        Object obj2 = this.right.evaluate(dataMap);
        if (obj2 == null) {
            return null;
        }

        return com.bytedance.adsdk.hc.hc.arithmetic.Multiply.multiply((Number) obj1, (Number) obj2);
    }
}
