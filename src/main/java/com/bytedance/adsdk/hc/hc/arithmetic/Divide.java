/*
 * Divides the first boxed number by the second using the same two-step type dispatch. The Number,
 * Number overload unboxes the dividend by its runtime type and calls a primitive overload. That
 * overload unboxes the divisor and returns the autoboxed quotient in Java's promoted type. Null or
 * non-standard Number operands reach the UnsupportedOperationException. Zero divisors are not
 * checked, so what happens on zero depends on the promoted type.
 */
package com.bytedance.adsdk.hc.hc.arithmetic;

import util.text.message.MessageHelper;

public class Divide {
    /**
     * The divisor widens to double before dividing, so each branch returns a Double. A zero
     * divisor gives Infinity or NaN instead of an exception.
     */
    public static Object divide(double num1, Number num2) {

        double num2Value = 0;
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            num2Value =  num2.intValue();
            return num1 / num2Value;

        } else if (num2 instanceof Long) {
            num2Value =  num2.longValue();
            return num1 / num2Value;

        } else if ((num2 instanceof Float)) {
            num2Value =  num2.floatValue();
            return num1 / num2Value;

        } else if ((num2 instanceof Double)) {
            num2Value =  num2.doubleValue();
            return num1 / num2Value;

        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Integral and Float divisors keep float arithmetic and return a Float; only a Double divisor
     * returns a Double.
     */
    public static Object divide(float num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 / num2.intValue();
        }

        if (num2 instanceof Long) {
            return num1 / num2.longValue();
        }

        if ((num2 instanceof Float)) {
            return num1 / num2.floatValue();
        }

        if ((num2 instanceof Double)) {
            return num1 / num2.doubleValue();
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Integer, Short and Byte divisors use integer division, which truncates toward zero and
     * throws ArithmeticException on zero. For example, Integer 7 by Integer 2 gives Integer 3,
     * while 7 by Float 2 gives Float 3.5. A Long divisor gives a truncated Long and also throws on
     * zero.
     */
    public static Object divide(int num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 / num2.intValue();
        }

        if (num2 instanceof Long) {
            return num1 / num2.longValue();
        }

        if ((num2 instanceof Float)) {
            return num1 / num2.floatValue();
        }

        if ((num2 instanceof Double)) {
            return num1 / num2.doubleValue();
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Integral divisors give a truncated Long, and a zero integral divisor throws
     * ArithmeticException. Float and Double divisors give Float and Double quotients.
     */
    public static Object divide(long num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 / num2.intValue();
        }

        if (num2 instanceof Long) {
            return num1 / num2.longValue();
        }

        if ((num2 instanceof Float)) {
            return num1 / num2.floatValue();
        }

        if ((num2 instanceof Double)) {
            return num1 / num2.doubleValue();
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Only the dividend's type picks the overload; Short and Byte dividends share the int path, so
     * Short 9 by Byte 2 gives Integer 4.
     */
    public static Object divide(Number num1, Number num2) {
        if (num1 instanceof Integer || num1 instanceof Short || num1 instanceof Byte) {
            return divide(num1.intValue(), num2);
        }

        if (num1 instanceof Long) {
            return divide(num1.longValue(), num2);
        }

        if ((num1 instanceof Float)) {
            return divide(num1.floatValue(), num2);
        }

        if ((num1 instanceof Double)) {
            return divide(num1.doubleValue(), num2);
        }

        throw new UnsupportedOperationException(MessageHelper.build(num1, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }
}
