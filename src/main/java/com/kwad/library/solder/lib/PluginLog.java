/*
 * Formats a method name and message into one line and writes it at error level through
 * android.util.Log, with or without a throwable.
 */
package com.kwad.library.solder.lib;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.core.StringHelper;

public final class PluginLog {
    public PluginLog() {
    }

    /**
     * Joins the method, the message, a space and getLogSuffix into the logged text.
     */
    public static String buildMessage(@NonNull String method, @NonNull String message) {
        return StringHelper.getString("") + method + StringHelper.getString("") + message + " " + getLogSuffix();
    }

    /**
     * Returns an empty suffix, so every message ends with a trailing space.
     */
    public static String getLogSuffix() {
        return "";
    }

    public static void error(@NonNull String method, @NonNull String errorMessage) {
        Log.e(StringHelper.getString(""), buildMessage(method, errorMessage));
    }

    public static void error(@NonNull String method, @NonNull String errorMessage, @Nullable Throwable throwable) {
        Log.e(StringHelper.getString(""), buildMessage(method, errorMessage), throwable);
    }

    /**
     * Logs only the throwable, with an empty message body.
     */
    public static void error(@NonNull String method, @Nullable Throwable throwable) {
        Log.e(StringHelper.getString(""), buildMessage(method, ""), throwable);
    }
}
