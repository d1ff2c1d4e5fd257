/*
 * Inequality node that is the exact negation of Equal. Both sides are always evaluated, two nulls
 * are not unequal and exactly one null is. Numbers go to the arithmetic Equal helper and other
 * pairs to equals.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.token.Operator;

import java.util.Map;

import org.json.JSONObject;

public class NotEqual extends BinaryExpr {

    public NotEqual() {
        super(Operator.NOT_EQUAL);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        Object o1 = this.left.evaluate(dataMap);
        Object o2 = this.right.evaluate(dataMap);
        if (o1 == null && o2 == null) {
            return Boolean.FALSE;
        } else if (o1 == null && o2 != null) {
            return Boolean.TRUE;
        } else if (o1 != null && o2 == null) {
            return Boolean.TRUE;
        }

        boolean result;
        if ((o1 instanceof Number) && (o2 instanceof Number)) {
            result = com.bytedance.adsdk.hc.hc.arithmetic.Equal.equal((Number) o1, (Number) o2);
        } else {
            result = o1.equals(o2);
        }
        // Negating only at the end keeps the numeric and equals rules identical to Equal's.
        return !result;
    }
}
