/*
 * Remainder node that returns null for a null operand. Otherwise it keeps integral arithmetic when
 * both operands are integral and uses the double remainder in every other case.
 */
package com.bytedance.adsdk.hc.hc.expr;

import com.bytedance.adsdk.expression.core.token.Operator;

import java.util.Map;

import org.json.JSONObject;

/**
 * 求模表达式
 */
public class Modulo extends BinaryExpr {

    public Modulo() {
        super(Operator.MODULO);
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

        return com.bytedance.adsdk.hc.hc.expr.Modulo.modulo((Number) o1, (Number) o2);
    }

    // Members that callers use and this piece lacks.
    public static Object modulo(Number left, Number right) {
        if (isIntegral(left) && isIntegral(right)) {
            // Java remainder keeps the dividend's sign, so -7 % 3 is -1, and an integral zero
            // divisor throws ArithmeticException.
            long result = left.longValue() % right.longValue();
            // The result is a Long if either operand is a Long and an int otherwise. So 7 and 3
            // give Integer 1, and Short or Byte operands also come back as Integer.
            return left instanceof Long || right instanceof Long ? (Object) result : (Object) (int) result;
        }
        // Any floating-point operand switches to double; for example, 7.5 % 2 gives 1.5.
        return left.doubleValue() % right.doubleValue();
    }

    private static boolean isIntegral(Number number) {
        return number instanceof Integer || number instanceof Long || number instanceof Short || number instanceof Byte;
    }
}
