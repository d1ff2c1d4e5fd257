/*
 * Formats strings without letting a bad template throw, and builds null checks on top that either
 * throw NullPointerException or log a warning and return false.
 */
package com.bytedance.msdk.util;

import java.util.IllegalFormatException;

import app.download.core.StringHelper;

public final class StringFormatter {

    public static String format(String template, Object... args) {
        // A null template becomes "null"; on a mismatch such as format("%d", "x"), the warning is
        // logged and "%d" comes back unformatted.
        template = String.valueOf(template);
        try {
            return String.format(template, args);
        } catch (IllegalFormatException ex) {
            Logger2.logWarn(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(ex.getMessage()).toString());
            return template;
        }

    }
    public static void requireNonNull(Object object) {
        checkNotNull(object, true,StringHelper.getString(""),"");
    }

    public static boolean checkNotNull(Object object, boolean throwy, String template, Object... args) {
        if (object != null) {
            return true;
        }
        String msg = format(template,args);
        if (throwy) {
            throw new NullPointerException(msg);
        } else {
            Logger2.logWarn(StringHelper.getString(""), msg);
            return false;
        }
    }
}
