/*
 * Builds the reply strings sent back to the page: a formatted JSON result, an encoded error code,
 * or an empty placeholder for replies sent later.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import app.download.core.StringHelper;

public class Messages {
    public static boolean debugMode;

    /**
     * Null or empty input returns a fixed string whatever debugMode is. In debug mode the first
     * and last characters are stripped, so "{"a":1}" gives "a":1, and appended after the full
     * message. The message then needs at least two characters, or substring throws.
     */
    public static String formatMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return StringHelper.getString("");
        }
        StringBuilder sb;
        String payload = "";
        if (debugMode) {
            payload = message.substring(1, message.length() - 1);
        }
        sb = new StringBuilder(StringHelper.getString(""))
                .append(message);
        if (payload.isEmpty()) {
            sb.append("");
        } else {
            sb.append("")
                    .append(payload)
                    .append("");
        }
        return sb.toString();
    }

    /**
     * The code comes from a BridgeException and is 0 for any other throwable; for example,
     * BridgeException(-1) yields -1.
     */
    public static String describeError(Throwable e) {
        return StringHelper.getString("") +
                ((e instanceof BridgeException)
                        ? ((BridgeException) e).code
                        : 0)
                + "";
    }

    public static void setDebugMode(boolean debugMode) {
        Messages.debugMode = debugMode;
    }

    public static String empty() {
        return "";
    }
}
