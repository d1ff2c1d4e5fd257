/*
 * Adds two boxed numbers of mixed types and returns a boxed sum whose wrapper follows Java's
 * binary numeric promotion. The Number, Number overload checks the first operand's runtime type,
 * unboxes it to int (for Integer, Short or Byte), long, float or double, and calls the matching
 * primitive overload. That overload checks the second operand the same way and picks the wrapper
 * for the sum. An operand that is null or not one of the six standard wrappers fails every
 * instanceof test and reaches the UnsupportedOperationException, whose message MessageHelper
 * builds from the rejected operand.
 */
package com.bytedance.adsdk.hc.hc.arithmetic;

import util.text.message.MessageHelper;

public class Add {
    /**
     * Each branch yields a Double because a double operand widens the other side; for example, 1.5
     * plus Integer 2 gives Double 3.5.
     */
    public static Object add(double value, Number number) {
        if (number instanceof Integer) {
            return Double.valueOf(value + number.intValue());
        }
        if (number instanceof Short) {
            return Double.valueOf(value + number.intValue());
        }
        if (number instanceof Byte) {
            return Double.valueOf(value + number.intValue());
        }
        if (number instanceof Long) {
            return Double.valueOf(value + number.longValue());
        }
        if (number instanceof Float) {
            return Double.valueOf(value + number.floatValue());
        }
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() + value);
        }
        // Reached for null or any Number subclass outside the six standard wrappers, such as
        // BigDecimal.
        throw new UnsupportedOperationException(MessageHelper.build(number, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Byte, Short, Integer and Long operands give a Float, so a large Long is rounded to float
     * precision. Only a Double operand widens the result to Double. Example: 1.5f plus Long 2
     * gives Float 3.5.
     */
    public static Object add(float f, Number number) {
        if (number instanceof Integer) {
            return Float.valueOf(f + number.intValue());
        }
        if (number instanceof Short) {
            return Float.valueOf(f + number.intValue());
        }
        if (number instanceof Byte) {
            return Float.valueOf(f + number.intValue());
        }
        if (number instanceof Long) {
            return Float.valueOf(f + number.longValue());
        }
        if (number instanceof Float) {
            return Float.valueOf(number.floatValue() + f);
        }
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() + f);
        }
        throw new UnsupportedOperationException(MessageHelper.build(number, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Same-width or narrower operands keep int arithmetic, so Integer.MAX_VALUE plus Integer 1
     * wraps to Integer.MIN_VALUE instead of widening. A Long, Float or Double operand widens the
     * sum to that operand's type.
     */
    public static Object add(int value, Number number) {
        if (number instanceof Integer) {
            return Integer.valueOf(number.intValue() + value);
        }
        if (number instanceof Short) {
            return Integer.valueOf(number.intValue() + value);
        }
        if (number instanceof Byte) {
            return Integer.valueOf(number.intValue() + value);
        }
        if (number instanceof Long) {
            return Long.valueOf(number.longValue() + value);
        }
        if (number instanceof Float) {
            return Float.valueOf(number.floatValue() + value);
        }
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() + value);
        }
        throw new UnsupportedOperationException(MessageHelper.build(number, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Short and Byte first operands are widened to int and share the int overload. Example:
     * Integer 3 plus Long 4 goes to add(int, Number) and returns Long 7.
     */
    public static Object add(Number number, Number number2) {
        if (number instanceof Integer) {
            return add(number.intValue(), number2);
        }
        if (number instanceof Short) {
            return add(number.intValue(), number2);
        }
        if (number instanceof Byte) {
            return add(number.intValue(), number2);
        }
        if (number instanceof Long) {
            return add(number.longValue(), number2);
        }
        if (number instanceof Float) {
            return add(number.floatValue(), number2);
        }
        if (number instanceof Double) {
            return add(number.doubleValue(), number2);
        }
        throw new UnsupportedOperationException(MessageHelper.build(number, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }

    /**
     * Integral operands use long arithmetic, so overflow wraps within 64 bits. Float and Double
     * operands widen the sum, and a Float result keeps only float precision.
     */
    public static Object add(long value, Number number) {
        if (number instanceof Integer) {
            return Long.valueOf(value + number.intValue());
        }
        if (number instanceof Short) {
            return Long.valueOf(value + number.intValue());
        }
        if (number instanceof Byte) {
            return Long.valueOf(value + number.intValue());
        }
        if (number instanceof Long) {
            return Long.valueOf(number.longValue() + value);
        }
        if (number instanceof Float) {
            return Float.valueOf(number.floatValue() + value);
        }
        if (number instanceof Double) {
            return Double.valueOf(number.doubleValue() + value);
        }
        throw new UnsupportedOperationException(MessageHelper.build(number, new StringBuilder(), "O29ZdBgbfh9iEGheT2YLY1lzUQBpT2hAYkoOcwZoXidRHCcBaEQnSxp3H2hCc10L"));
    }
}
