/*
 * Subtracts the second boxed number from the first. The Number, Number overload picks a primitive
 * overload from the first operand's runtime type, and that overload picks a branch from the second
 * operand's type. It returns num1 minus num2, autoboxed in Java's promoted type. Swapping the
 * operands negates the result, so the minuend must come first. Null or non-standard Number
 * operands throw UnsupportedOperationException.
 */
package com.bytedance.adsdk.hc.hc.arithmetic;

import util.text.message.MessageHelper;

public class Subtract {
    /**
     * Each branch subtracts in double and returns a Double; for example, 5.0 minus Long 2 gives
     * Double 3.0.
     */
    public static Object subtract(double num1, Number num2) {

        double num2Value = 0;
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            num2Value =  num2.intValue();
            return num1 - num2Value;

        }

        if (num2 instanceof Long) {
            num2Value =  num2.longValue();
            return num1 - num2Value;

        }

        if ((num2 instanceof Float)) {
            num2Value =  num2.floatValue();
            return num1 - num2Value;

        }

        if ((num2 instanceof Double)) {
            num2Value =  num2.doubleValue();
            return num1 - num2Value;

        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Integral and Float operands give a Float, and only a Double operand gives a Double. A large
     * Long subtrahend is rounded to float before subtracting.
     */
    public static Object subtract(float num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 - num2.intValue();
        }

        if (num2 instanceof Long) {
            return num1 - num2.longValue();
        }

        if ((num2 instanceof Float)) {
            return num1 - num2.floatValue();
        }

        if ((num2 instanceof Double)) {
            return num1 - num2.doubleValue();
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * An int minus an Integer, Short or Byte stays int and wraps: Integer.MIN_VALUE minus 1 gives
     * Integer.MAX_VALUE. Long, Float and Double operands widen the difference to their own type.
     */
    public static Object subtract(int num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 - num2.intValue();
        }

        if (num2 instanceof Long) {
            return num1 - num2.longValue();
        }

        if ((num2 instanceof Float)) {
            return num1 - num2.floatValue();
        }

        if ((num2 instanceof Double)) {
            return num1 - num2.doubleValue();
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Integral subtrahends give a Long that wraps within 64 bits; Float and Double subtrahends
     * give Float and Double results.
     */
    public static Object subtract(long num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 - num2.intValue();
        }

        if (num2 instanceof Long) {
            return num1 - num2.longValue();
        }

        if ((num2 instanceof Float)) {
            return num1 - num2.floatValue();
        }

        if ((num2 instanceof Double)) {
            return num1 - num2.doubleValue();
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Example: Integer 5 minus Double 0.5 takes the int path, then the Double branch, and returns
     * Double 4.5.
     */
    public static Object subtract(Number num1, Number num2) {
        if (num1 instanceof Integer || num1 instanceof Short || num1 instanceof Byte) {
            return subtract(num1.intValue(), num2);
        }

        if (num1 instanceof Long) {
            return subtract(num1.longValue(), num2);
        }

        if ((num1 instanceof Float)) {
            return subtract(num1.floatValue(), num2);
        }

        if ((num1 instanceof Double)) {
            return subtract(num1.doubleValue(), num2);
        }

        throw new UnsupportedOperationException(MessageHelper.build(num1, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }
}
