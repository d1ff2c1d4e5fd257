/*
 * Less-or-equal node that returns null if either operand is null and otherwise negates
 * GreaterThan.greaterThan; for example, 2 and 2 give !(2.0 > 2.0), which is true.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class LessEqual extends BinaryExpr {
    public LessEqual() {
        super(Operator.LESS_EQUAL);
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

        return !(Boolean) com.bytedance.adsdk.hc.hc.expr.GreaterThan.greaterThan(o1, (Number) o2);
    }
}
