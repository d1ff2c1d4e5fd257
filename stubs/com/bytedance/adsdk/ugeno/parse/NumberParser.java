// Stand-in for the ad SDK's NumberParser: a template's text as a number, or the given default when it is none.
package com.bytedance.adsdk.ugeno.parse;

public class NumberParser {
    public static boolean parseBoolean(java.lang.String p0, boolean p1) {
        if (p0 == null) {
            return p1;
        }
        String value = p0.trim();
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return p1;
    }

    public static double parseDouble(java.lang.String p0, double p1) {
        try {
            return Double.parseDouble(p0.trim());
        } catch (RuntimeException e) {
            return p1;
        }
    }

    public static float parseFloat(java.lang.String p0, float p1) {
        return (float) parseDouble(p0, p1);
    }

    public static int parseFloat(java.lang.String p0, int p1) {
        return (int) parseDouble(p0, p1);
    }

    public static int parseInt(java.lang.String p0, int p1) {
        return (int) parseLong(p0, p1);
    }

    public static long parseLong(java.lang.String p0, long p1) {
        try {
            return Long.parseLong(p0.trim());
        } catch (RuntimeException e) {
            return (long) parseDouble(p0, p1);
        }
    }
}
