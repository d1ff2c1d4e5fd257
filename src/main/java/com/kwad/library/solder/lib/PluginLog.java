package com.kwad.library.solder.lib;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download.core.bc0;

public final class PluginLog {
    public PluginLog() {
    }

    public static String buildMessage(@NonNull String method, @NonNull String message) {
        return bc0.a("") + method + bc0.a("") + message + " " + getLogSuffix();
    }

    public static String getLogSuffix() {
        return "";
    }

    public static void error(@NonNull String method, @NonNull String errorMessage) {
        Log.e(bc0.a(""), buildMessage(method, errorMessage));
    }

    public static void error(@NonNull String method, @NonNull String errorMessage, @Nullable Throwable throwable) {
        Log.e(bc0.a(""), buildMessage(method, errorMessage), throwable);
    }

    public static void error(@NonNull String method, @Nullable Throwable throwable) {
        Log.e(bc0.a(""), buildMessage(method, ""), throwable);
    }
}
