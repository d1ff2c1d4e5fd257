/*
 * A ReportBase subclass whose constructor forwards the context and int unchanged, adding one
 * string from StringHelper and the shared static TAG.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.ReportBase;

import app.download.core.StringHelper;

public final class CrashBlockReporter extends ReportBase {
    public static String TAG = StringHelper.getString("");

    public CrashBlockReporter(@Nullable Context context, int i) {
        super(context, StringHelper.getString(""), i, TAG);
    }
}
