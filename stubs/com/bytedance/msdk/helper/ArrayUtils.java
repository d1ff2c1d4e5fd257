// Stand-in for the mediation SDK's array helper: the numbers of an array joined with commas.
package com.bytedance.msdk.helper;

public class ArrayUtils {
    public static String join(int[] values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }
}
