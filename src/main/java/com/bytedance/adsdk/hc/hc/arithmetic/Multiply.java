/*
 * Multiplies two boxed numbers. The Number, Number overload dispatches on the first operand's
 * runtime type, unboxing Integer, Short and Byte to int. The primitive overload then dispatches on
 * the second operand and returns the autoboxed product in Java's promoted type. The operand order
 * inside the expressions varies, but multiplication is commutative, so the product is the same
 * either way. Null or non-standard Number operands throw UnsupportedOperationException.
 */
package com.bytedance.adsdk.hc.hc.arithmetic;

import util.text.message.MessageHelper;

public class Multiply {
    /**
     * The second operand widens to double, so each branch yields a Double; for example, 2.5 times
     * Integer 4 gives Double 10.0.
     */
    public static Object multiply(double num1, Number num2) {

        double num2Value = 0;

        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            num2Value =  num2.intValue();
            return num1 * num2Value;
        }

        if (num2 instanceof Long) {
            num2Value =  num2.longValue();
            return num1 * num2Value;
        }

        if ((num2 instanceof Float)) {
            num2Value =  num2.floatValue();
            return num1 * num2Value;
        }

        if ((num2 instanceof Double)) {
            num2Value =  num2.doubleValue();
            return num2Value * num1;
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Integral and Float operands keep float precision and return a Float; only a Double operand
     * returns a Double.
     */
    public static Object multiply(float num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 * num2.intValue();
        }

        if (num2 instanceof Long) {
            return num1 * num2.longValue();
        }

        if ((num2 instanceof Float)) {
            return num2.floatValue() * num1;
        }

        if ((num2 instanceof Double)) {
            return num2.doubleValue() * num1;
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * An int times an int-sized operand stays int and wraps on overflow: Integer 65536 times
     * Integer 65536 gives Integer 0. A Long, Float or Double operand widens the product to Long,
     * Float or Double.
     */
    public static Object multiply(int num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num2.intValue() * num1;
        }

        if (num2 instanceof Long) {
            return num2.longValue() * num1;
        }

        if ((num2 instanceof Float)) {
            return num2.floatValue() * num1;
        }

        if ((num2 instanceof Double)) {
            return num2.doubleValue() * num1;
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Integral operands give a Long that wraps past 64 bits; Float and Double operands give Float
     * and Double products.
     */
    public static Object multiply(long num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 * num2.intValue();
        }

        if (num2 instanceof Long) {
            return num2.longValue() * num1;
        }

        if ((num2 instanceof Float)) {
            return num2.floatValue() * num1;
        }

        if ((num2 instanceof Double)) {
            return num2.doubleValue() * num1;
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Short and Byte first operands join the int path, so Short 300 times Short 300 gives Integer
     * 90000 rather than overflowing a short.
     */
    public static Object multiply(Number num1, Number num2) {
        if (num1 instanceof Integer || num1 instanceof Short || num1 instanceof Byte) {
            return multiply(num1.intValue(), num2);
        }

        if (num1 instanceof Long) {
            return multiply(num1.longValue(), num2);
        }

        if ((num1 instanceof Float)) {
            return multiply(num1.floatValue(), num2);
        }

        if ((num1 instanceof Double)) {
            return multiply(num1.doubleValue(), num2);
        }

        throw new UnsupportedOperationException(MessageHelper.build(num1, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }
}
