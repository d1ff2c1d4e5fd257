/*
 * Tests two boxed numbers for numeric equality across wrapper types, using the same dispatch as
 * the arithmetic helpers. The Number, Number overload unboxes the first operand to int, long,
 * float or double and calls the matching primitive overload, which unboxes the second operand and
 * compares with ==. Because == runs after numeric promotion, Integer 2 equals Double 2.0, even
 * though Integer.equals would return false. Null or non-standard Number operands throw
 * UnsupportedOperationException instead of returning false.
 */
package com.bytedance.adsdk.hc.hc.arithmetic;

import util.text.message.MessageHelper;

public class Equal {
    /**
     * Both sides compare as doubles, so NaN never equals anything, including itself, and 0.0
     * equals -0.0.
     */
    public static boolean equal(double num1, Number num2) {

        double num2Value = 0;

        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            num2Value =  num2.intValue();
            return num1 == num2Value;
        }

        if (num2 instanceof Long) {
            num2Value =  num2.longValue();
            return num1 == num2Value;

        }

        if ((num2 instanceof Float)) {
            num2Value =  num2.floatValue();
            return num1 == num2Value;

        }

        if ((num2 instanceof Double)) {
            num2Value =  num2.doubleValue();
            return  num1 == num2Value;

        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Integral operands are converted to float before comparing, which can lose precision:
     * 16777216f equals Integer 16777217 because that int rounds to 16777216 as a float. A Double
     * operand widens the float, so 0.1f does not equal Double 0.1.
     */
    public static boolean equal(float num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 == num2.intValue();
        }

        if (num2 instanceof Long) {
            return num1 == num2.longValue();
        }

        if ((num2 instanceof Float)) {
            return num1 == num2.floatValue();
        }

        if ((num2 instanceof Double)) {
            return num1 == num2.doubleValue();
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Comparisons with int-sized or Long operands are exact. Against a Float the int is converted
     * to float, so large values can compare equal after rounding.
     */
    public static boolean equal(int num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 == num2.intValue();
        }

        if (num2 instanceof Long) {
            return num1 == num2.longValue();
        }

        if ((num2 instanceof Float)) {
            return num1 == num2.floatValue();
        }

        if ((num2 instanceof Double)) {
            return num1 == num2.doubleValue();
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Comparisons with integral operands are exact. Float and Double operands convert the long to
     * floating point first, so values beyond the float or double mantissa may round to equal.
     */
    public static boolean equal(long num1, Number num2) {
        if (num2 instanceof Integer || num2 instanceof Short || num2 instanceof Byte) {
            return num1 == num2.intValue();
        }

        if (num2 instanceof Long) {
            return num1 == num2.longValue();
        }

        if ((num2 instanceof Float)) {
            return num1 == num2.floatValue();
        }

        if ((num2 instanceof Double)) {
            return num1 == num2.doubleValue();
        }

        throw new UnsupportedOperationException(MessageHelper.build(num2, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Returns a primitive boolean, unlike the Object results of the other helpers. Short and Byte
     * first operands use the int overload.
     */
    public static boolean equal(Number num1, Number num2) {
        if (num1 instanceof Integer || num1 instanceof Short || num1 instanceof Byte) {
            return equal(num1.intValue(), num2);
        }

        if (num1 instanceof Long) {
            return equal(num1.longValue(), num2);
        }

        if ((num1 instanceof Float)) {
            return equal(num1.floatValue(), num2);
        }

        if ((num1 instanceof Double)) {
            return equal(num1.doubleValue(), num2);
        }

        throw new UnsupportedOperationException(MessageHelper.build(num1, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }
}
