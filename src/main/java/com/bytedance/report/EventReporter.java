/*
 * Writes JSON log events to storage, either on a background thread or on the caller's thread,
 * through a lazily created shared instance holding the CoreSdk context. cacheAsync adds one field
 * to the object and writes it through FileUtils to a path derived from the configured root.
 * buildReport saves the object as a record in the cache directory and returns that record's path.
 * cacheReport does both, deleting the saved record once the direct write reports success. Errors
 * are swallowed, so callers learn of a failure only through buildReport's null return.
 */
package com.bytedance.report;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.core.CoreSdk;
import com.bytedance.app.system.DirUtils;
import com.bytedance.app.system.FileHelper;
import com.bytedance.app.system.ThreadStarter;
import com.bytedance.sdk.component.utils.mq;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Handle report event
 */
public class EventReporter {

    /**
     * The suppression covers holding a Context in a static field; volatile makes a published
     * instance visible to other threads.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile EventReporter instance;

    public volatile Context context;

    public EventReporter(@NonNull Context context) {
        this.context = context;
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter(CoreSdk.getContext());
        }
        return instance;
    }

    /**
     * Save log in Cache
     *
     * @param object log object
     */
    public void cacheAsync(final JSONObject object) {
        // A null or empty object is dropped without starting a thread.
        if (object != null && object.length() != 0) {
            ThreadStarter.startThread(new Runnable() {
                @Override
                public void run() {
                    final String day = FileUtils.toPath(CoreSdk.getConfig().getRootPath());
                    try {
                        // The object is changed on the worker thread, so the caller must not
                        // modify or reuse it after handing it over.
                        object.put(StringHelper.getString(""), StringHelper
                                .getString(""));
                    } catch (JSONException e) {
                        mq.d(e);
                    }
                    // The write still happens if adding the field failed, just without that field.
                    FileUtils.write(day, object.toString());
                }
            });
        }
    }

    @Nullable
    public String buildReport(JSONObject object) {
        if (object != null && object.length() > 0) {
            try {
                final String today = FileUtils.toPath(CoreSdk.getConfig().getRootPath());
                // Returns the saved record's path, or null on empty input or on any throwable.
                return FileHelper.saveRecord(DirUtils.getCacheDir(context), DirUtils.newUniqueId(), today, object, FileUtils.getReportFlag());
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Save log in Cache synchronously
     *
     * @param object log object
     */
    public void cacheReport(JSONObject object) {
        if (object != null && object.length() > 0) {
            try {
                final String day = FileUtils.toPath(CoreSdk.getConfig().getRootPath());
                // The record is saved before the extra field is added, so it holds the original
                // object and remains as a fallback if the direct write below fails.
                final String pathToSave = FileHelper.saveRecord(DirUtils.getCacheDir(context), DirUtils.newTraceId(), day,
                        object, FileUtils.getCacheFlag());
                object.put(StringHelper.getString(""), StringHelper
                        .getString(""));
                if (FileUtils.write(day, object.toString()).isSuccess()) {
                    // The fallback copy is removed only after the write reports success.
                    FileHelper.deleteFile(pathToSave);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
