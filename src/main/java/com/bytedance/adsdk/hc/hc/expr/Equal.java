/*
 * Equality node that evaluates both sides every time, treats two nulls as equal and treats exactly
 * one null as unequal.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class Equal extends BinaryExpr {

    public Equal() {
        super(Operator.EQUAL);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        Object o1 = this.left.evaluate(dataMap);
        Object o2 = this.right.evaluate(dataMap);
        if (o1 == null && o2 == null) {
            return Boolean.TRUE;
        } else if (o1 == null && o2 != null) {
            return Boolean.FALSE;
        } else if (o1 != null && o2 == null) {
            return Boolean.FALSE;
        }

        // Two numbers go to the arithmetic Equal helper and every other pair uses equals, so, for
        // example, Integer 1 and String "1" compare false.
        if ((o1 instanceof Number) && (o2 instanceof Number)) {
            return com.bytedance.adsdk.hc.hc.arithmetic.Equal.equal((Number) o1, (Number) o2);
        } else {
            return o1.equals(o2);
        }
    }
}
