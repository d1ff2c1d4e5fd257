/*
 * Addition node that concatenates when either operand is a String and otherwise adds numerically.
 * It returns null if either side is null, and the right side is evaluated only after a non-null
 * left.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.token.Operator;

import java.util.Map;

import org.json.JSONObject;

/**
 * 加法表达式
 *
 */
public class Concat extends BinaryExpr {
    /**
     * Each thread gets its own reusable builder, so concurrent evaluations do not share a buffer.
     */
    public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<StringBuilder>() {

        @Override
        public StringBuilder initialValue() {
            StringBuilder builder = new StringBuilder();
            return builder;
        }
    };

    public Concat() {
        super(Operator.ADD);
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

        // For example, "a" and 1 give "a1", while 1 and 2 fall through to numeric addition; a
        // non-String, non-Number operand there throws ClassCastException.
        if ((o1 instanceof String) || (o2 instanceof String)) {
            StringBuilder builder = builders.get();
            builder.append(o1);
            builder.append(o2);

            String result = builder.toString();
            // Clearing the builder after toString leaves it empty for the next call on this
            // thread.
            builder.setLength(0);
            return result;
        } else {
            return com.bytedance.adsdk.hc.hc.arithmetic.Add.add((Number) o1, (Number) o2);
        }
    }
}
