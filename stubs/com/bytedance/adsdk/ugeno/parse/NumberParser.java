// Stand-in for the ad SDK's NumberParser: a template's text as a number, or the given default when it is none.
package com.bytedance.adsdk.ugeno.parse;

public class NumberParser {
    public static boolean parseBoolean(java.lang.String text, boolean defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        String value = text.trim();
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    public static double parseDouble(java.lang.String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(java.lang.String text, float defaultValue) {
        return (float) parseDouble(text, defaultValue);
    }

    public static int parseFloat(java.lang.String text, int defaultValue) {
        return (int) parseDouble(text, defaultValue);
    }

    public static int parseInt(java.lang.String text, int defaultValue) {
        return (int) parseLong(text, defaultValue);
    }

    public static long parseLong(java.lang.String text, long defaultValue) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return (long) parseDouble(text, defaultValue);
        }
    }
}
