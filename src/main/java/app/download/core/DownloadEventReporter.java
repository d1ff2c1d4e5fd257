/*
 * Collects download and ad tracking events into JSON parameters and hands them to the app-wide
 * result listener. Each report method first resolves the task, either as a live DownloadInfo
 * record from DownloadCache or as a DownloadRequest2 snapshot. It then picks a label from the
 * task's ReportConfig with a fallback, fills a JSONObject and calls dispatchEvent or sendEvent,
 * which merges buildEventParams output with those extras into a TrackingEvent. Record counters and
 * last error codes are shared between reportDownloadProgress and reportTaskEvent, updated under
 * the record's lock and saved through DownloadStateStore.
 */
package app.download.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;
import com.bytedance.app.system.RomUtils;

public class DownloadEventReporter implements ResultMarker, com.ss.android.socialbase.downloader.downloader.h.MonitorListener {
    /**
     * The constructor is private, so callers reach the reporter through SingletonHolder.instance.
     */
    private DownloadEventReporter() {
    }

    /**
     * Builds the base parameters that sendEvent merges into every event. The ad's log-extra and
     * extra JSON are merged first, then the device fields are added. putOpt skips a key whose
     * value is null, so a missing title or ROM value leaves that key out. On any exception the
     * monitor is told and the params filled so far are returned, never null.
     */
    public final JSONObject buildEventParams(AdInfo2 adInfo) {
        JSONObject params = new JSONObject();
        try {
            AdUtils.mergeJson(adInfo.getLogExtra(), params);
            AdUtils.mergeJson(adInfo.getExtraJson(), params);
            params.putOpt(StringHelper.getString(""), adInfo.getTitle());
            params.putOpt(StringHelper.getString(""), adInfo.getUrl());
            params.putOpt(StringHelper.getString(""), Integer.valueOf(Build.VERSION.SDK_INT));
            String romTypeKey = StringHelper.getString("");
            // RomUtils values are filled lazily: checkRom runs only while the cached value is
            // still null, so later events reuse it.
            if (RomUtils.romType == null) {
                RomUtils.checkRom("");
            }
            params.putOpt(romTypeKey, RomUtils.romType);
            String lastPropKey = StringHelper.getString("");
            if (RomUtils.lastProp == null) {
                RomUtils.checkRom("");
            }
            params.putOpt(lastPropKey, RomUtils.lastProp);
            params.putOpt(StringHelper.getString(""), 1);
            params.putOpt(StringHelper.getString(""), Integer.valueOf(adInfo.getButtonType()));
            // Button type 2 also gets the common parameters, and HarmonyOS devices get extra
            // device info.
            if (adInfo.getButtonType() == 2) {
                AdUtils.putCommonParams(params);
            }
            if (RomUtils.isHarmony()) {
                AdUtils.putDeviceInfo(params);
            }
        } catch (Exception e) {
            AppConfig.getExceptionMonitor().report(e, StringHelper.getString(""));
        }
        return params;
    }

    /**
     * Reports a task action and, for one label, keeps a database log per task. Action 1 uses the
     * brand as the tag, and any other value uses the hash code. Both flags are encoded as 1 for
     * true and 2 for false.
     */
    public void recordDownloadEvent(long taskId, int action) {
        DownloadRequest2 request = DownloadCache.SingletonHolder.instance.getSnapshot(taskId);
        if (request.isInvalid()) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            return;
        }
        // When reporting is disabled in the task's config, nothing is sent or stored.
        if (!request.reportConfig.isEnabled()) {
            return;
        }
        ReportConfig reportConfig = request.reportConfig;
        String tag = action == 1 ? reportConfig.getBrand() : reportConfig.getHashCode();
        String label = AdUtils.firstNonEmpty(request.reportConfig.getChannel(), StringHelper.getString(""));
        JSONObject params = new JSONObject();
        try {
            params.putOpt(StringHelper.getString(""), Integer.valueOf(action));
            params.putOpt(StringHelper.getString(""), Integer.valueOf(NotificationHelper.areNotificationsEnabled2() ? 1 : 2));
            params.putOpt(StringHelper.getString(""), Integer.valueOf(com.ss.android.socialbase.downloader.e.an.b(AppConfig.getContext()) ? 1 : 2));
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        dispatchEvent(tag, label, params, request);
        // After dispatch, and only when the label matches the shown constant and a model is
        // present, a row holding the task id, a value from the model's extra JSON and the current
        // time is inserted, and then old rows are removed.
        if (StringHelper.getString("").equals(label) && request.model != null) {
            DownloadDatabase downloadDatabase = DownloadDatabase.getInstance();
            String extraJson = request.model.getExtraJson();
            SQLiteDatabase database = downloadDatabase.database;
            if (database != null && database.isOpen() && taskId > 0L && !TextUtils.isEmpty(extraJson)) {
                try {
                    String value = new JSONObject(extraJson).optString(StringHelper.getString(""));
                    // This return leaves the whole method, so an empty value skips both the insert
                    // and the cleanup below.
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    ContentValues values = new ContentValues();
                    values.put(StringHelper.getString(""), Long.valueOf(taskId));
                    values.put(StringHelper.getString(""), value);
                    values.put(StringHelper.getString(""), Long.valueOf(System.currentTimeMillis()));
                    downloadDatabase.database.insert(StringHelper.getString(""), null, values);
                } catch (Exception e) {
                    com.bytedance.sdk.component.utils.mq.d(e);
                }
                SQLiteDatabase database2 = downloadDatabase.database;
                // The cleanup re-checks that the database is still open. whereArgs bind the 14-day
                // cutoff, the task id and the same value, in that order, to the where clause.
                if (database2 != null && database2.isOpen() && taskId > 0L && !TextUtils.isEmpty(extraJson)) {
                    try {
                        String value = new JSONObject(extraJson).optString(StringHelper.getString(""));
                        if (!TextUtils.isEmpty(value)) {
                            String whereClause = StringHelper.getString("");
                            // 1209600000 ms = 14 days before now
                            String[] whereArgs = {String.valueOf(System.currentTimeMillis() - 1209600000L), String.valueOf(taskId),
                                    value};
                            downloadDatabase.database.delete(StringHelper.getString(""), whereClause, whereArgs);
                        }
                    } catch (Exception e) {
                        com.bytedance.sdk.component.utils.mq.d(e);
                    }
                }
            }
        }
    }

    /**
     * Sends one of five task events. eventType picks the label source in ReportConfig and how much
     * detail goes into params; any other type is sent with a null label. Unlike dispatchEvent,
     * this call passes priority 1, while duration 0 still makes sendEvent use the ad's start time.
     */
    public void reportTaskEvent(long taskId, int eventType, com.ss.android.socialbase.downloader.h.b downloadInfo) {
        String label;
        DownloadRequest2 request = DownloadCache.SingletonHolder.instance.getSnapshot(taskId);
        if (request.isInvalid()) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            return;
        }
        JSONObject params = new JSONObject();
        JsonUtils.putSafely(params, StringHelper.getString(""), request.getExtraValue());
        if (eventType == 1) {
            label = AdUtils.firstNonEmpty(request.reportConfig.getTitle(), StringHelper.getString(""));
        } else if (eventType == 2) {
            label = AdUtils.firstNonEmpty(request.reportConfig.getUserId(), StringHelper.getString(""));
            // An error while adding details is logged, and the event still goes out with whatever
            // was filled.
            try {
                AdUtils.putDownloadInfo(downloadInfo, params);
                DownloadInfo record = DownloadCache.SingletonHolder.instance.findRecordByTask(downloadInfo);
                if (record != null) {
                    params.put(StringHelper.getString(""), record.optionEnabled ? 1 : 2);
                    AdUtils.putDownloadFlags(record, params);
                }
            } catch (Throwable th) {
                com.bytedance.sdk.component.utils.mq.d(th);
            }
        } else if (eventType == 3) {
            label = AdUtils.firstNonEmpty(request.reportConfig.getAppId(), StringHelper.getString(""));
            // Type 3 adds detail only when a live record exists; without one, only the extra value
            // is sent.
            DownloadInfo record = DownloadCache.SingletonHolder.instance.findRecordByTask(downloadInfo);
            if (record != null) {
                try {
                    AdUtils.putDownloadInfo(downloadInfo, params);
                    params.putOpt(StringHelper.getString(""), Long.valueOf(System.currentTimeMillis() - record.startTime));
                    params.putOpt(StringHelper.getString(""), record.startInfo);
                    params.putOpt(StringHelper.getString(""), Long.valueOf(downloadInfo.js()));
                    params.putOpt(StringHelper.getString(""), Long.valueOf(downloadInfo.mb()));
                    // The counter is raised under the record's lock and saved before its new value
                    // is read into params.
                    synchronized (record) {
                        record.eventCount++;
                    }
                    DownloadStateStore.SingletonHolder.instance.save(record);
                    params.put(StringHelper.getString(""), record.eventCount);
                    long totalBytes = downloadInfo.mb();
                    long downloadedBytes = downloadInfo.js();
                    // Progress ratio: 512 downloaded of 2048 total gives 0.25. A negative
                    // downloaded count, or a total of zero or less, gives 0.0 instead of dividing.
                    params.put(StringHelper.getString(""), (downloadedBytes < 0 || totalBytes <= 0) ? 0.0d : downloadedBytes / (totalBytes * 1.0d));
                    params.put(StringHelper.getString(""), downloadInfo.v());
                    long currentTimeMillis = System.currentTimeMillis();
                    long createTime = record.createTime;
                    // Elapsed times are added only when the stored time is positive, so an unset
                    // value does not yield the whole time since epoch.
                    if (createTime > 0) {
                        params.put(StringHelper.getString(""), currentTimeMillis - createTime);
                    }
                    long timestamp = record.getTimestamp();
                    if (timestamp > 0) {
                        params.put(StringHelper.getString(""), currentTimeMillis - timestamp);
                    }
                    // These two values are the last error codes stored by reportDownloadProgress.
                    params.putOpt(StringHelper.getString(""), record.lastStateCode);
                    params.putOpt(StringHelper.getString(""), record.lastStateExtra);
                    params.put(StringHelper.getString(""), record.progressCount);
                    params.put(StringHelper.getString(""), NotificationHelper.areNotificationsEnabled2() ? 1 : 2);
                    params.put(StringHelper.getString(""), downloadInfo.yi());
                    params.put(StringHelper.getString(""), downloadInfo.zw());
                    params.put(StringHelper.getString(""), downloadInfo.j());
                    params.put(StringHelper.getString(""), downloadInfo.cw() + downloadInfo.zw() + downloadInfo.j());
                } catch (Throwable th2) {
                    com.bytedance.sdk.component.utils.mq.d(th2);
                }
            }
        } else if (eventType == 4) {
            label = AdUtils.firstNonEmpty(request.reportConfig.getHost(), StringHelper.getString(""));
            AdUtils.putDownloadInfo(downloadInfo, params);
        } else if (eventType == 5) {
            // Type 5 details need downloadInfo; with null, only the label and the extra value are
            // sent.
            if (downloadInfo != null) {
                try {
                    AdUtils.putInstalledApps(params, downloadInfo.h());
                    DownloadReporter.putTaskInfo(params, downloadInfo);
                } catch (Throwable ignored) {
                    // extra details are optional; the event is sent without them
                }
            }
            label = AdUtils.firstNonEmpty(request.reportConfig.getGuid(), StringHelper.getString(""));
        } else {
            label = null;
        }
        sendEvent(null, label, params, 0L, 1, request);
    }

    /**
     * Sends a status event for a task whose model has a deep link. z2 picks one of two labels and
     * i2 goes into params. An AdDownloadModel is moved to state 3 before sending.
     */
    public void reportStatusChange(long taskId, boolean z2, int i2) {
        DownloadRequest2 request = DownloadCache.SingletonHolder.instance.getSnapshot(taskId);
        if (request.isInvalid()) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        } else if (request.model.getDeepLink() == null) {
        } else {
            DownloadModel model = request.model;
            if (model instanceof AdDownloadModel) {
                ((AdDownloadModel) model).state = 3;
            }
            JSONObject params = new JSONObject();
            try {
                params.putOpt(StringHelper.getString(""), Integer.valueOf(i2));
            } catch (JSONException e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }
            dispatchEvent(null, StringHelper.getString(z2 ? "" : ""), params, request);
        }
    }

    public void reportNewTask(String label, @NonNull DownloadModel downloadModel, @NonNull ReportConfig reportConfig, @NonNull DownloadExtra downloadExtra) {
        // The request is built directly from the given model, config and extra, keyed by the
        // model's id, with no cache lookup.
        dispatchEvent(null, label, null, new DownloadRequest2(downloadModel.getId(), downloadModel, reportConfig, downloadExtra));
    }

    /**
     * Builds a TrackingEvent and delivers it. A null ad or an invalid request snapshot is only
     * logged. The tag falls back from the argument to the ad's own tag, then to a constant. A
     * duration of 0 or less uses the ad's start time, and a priority of 0 or less becomes 2. With
     * no resultListener set, the event is dropped; exceptions are logged, not thrown.
     */
    public final void sendEvent(String tag, String label, JSONObject extras, long duration, int priority, AdInfo2 adInfo) {
        if (adInfo == null) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        } else if ((adInfo instanceof DownloadRequest2) && ((DownloadRequest2) adInfo).isInvalid()) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        } else {
            try {
                TrackingEvent.Builder builder = new TrackingEvent.Builder();
                builder.tag = AdUtils.firstNonEmpty(tag, adInfo.getTag(), StringHelper.getString(""));
                builder.label = label;
                builder.isRealTime = adInfo.isSkippable();
                builder.timestamp = adInfo.getLoadTime();
                builder.appId = adInfo.getCreativeId();
                builder.duration = duration > 0 ? duration : adInfo.getStartTime();
                builder.eventName = adInfo.getTitleText();
                builder.tags = adInfo.getImageUrls();
                // The caller's extras are merged after the base params from buildEventParams.
                builder.extras = AdUtils.mergeAllJson(buildEventParams(adInfo), extras);
                builder.extraParams = adInfo.getMetaJson();
                builder.payload = adInfo.getSource();
                if (priority <= 0) {
                    priority = 2;
                }
                builder.priority = priority;
                builder.isFlushed = adInfo.isClickable();
                TrackingEvent event = builder.build();
                ResultListener resultListener = AppConfig.resultListener;
                if (resultListener == null) {
                    return;
                }
                // isFlushed, copied from the ad's clickable flag, decides whether the listener
                // gets onResult or onError.
                if (event.isFlushed) {
                    resultListener.onResult(event);
                } else {
                    resultListener.onError(event);
                }
            } catch (Exception e) {
                DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
            }
        }
    }

    /**
     * Prefers the live record in downloadRecords and falls back to the snapshot only without one;
     * the snapshot must be valid to send.
     */
    public void reportEventById(String str, JSONObject extra, long taskId) {
        DownloadInfo downloadInfo = DownloadCache.SingletonHolder.instance.downloadRecords.get(taskId);
        if (downloadInfo != null) {
            reportEventWithExtra(str, extra, downloadInfo);
            return;
        }
        DownloadRequest2 request = DownloadCache.SingletonHolder.instance.getSnapshot(taskId);
        if (request.isInvalid()) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        } else {
            reportEventWithExtra(str, extra, request);
        }
    }

    public void reportEventWithExtra(String str, JSONObject extra, AdInfo2 adInfo) {
        JSONObject params = new JSONObject();
        JsonUtils.putSafely(params, StringHelper.getString(""), str);
        String tag = StringHelper.getString("");
        String label = StringHelper.getString("");
        AdUtils.mergeJson(extra, params);
        dispatchEvent(tag, label, params, adInfo);
    }

    /**
     * Reports whether the download was retried (1) or not (2). Without a live record for
     * downloadInfo, it only logs.
     */
    public void reportDownloadStatus(com.ss.android.socialbase.downloader.h.b downloadInfo, boolean retried) {
        DownloadInfo record = DownloadCache.SingletonHolder.instance.findRecordByTask(downloadInfo);
        if (record == null) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            return;
        }
        JSONObject params = new JSONObject();
        JsonUtils.putSafely(params, StringHelper.getString(""), retried ? 1 : 2);
        dispatchEvent(record.eventTag, StringHelper.getString(""), params, record);
    }

    /**
     * Reports progress for a live record that is not yet finished. A non-null error's two codes go
     * into params and are also kept on the record for reportTaskEvent type 3. The progress count
     * is raised under the record's lock, and the record is saved after the event is dispatched.
     */
    public void reportDownloadProgress(com.ss.android.socialbase.downloader.h.b downloadInfo, com.ss.android.socialbase.downloader.u.d error) {
        DownloadInfo record = DownloadCache.SingletonHolder.instance.findRecordByTask(downloadInfo);
        if (record == null) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        } else if (record.finished.get()) {
        } else {
            JSONObject params = new JSONObject();
            try {
                AdUtils.putDownloadInfo(downloadInfo, params);
                DownloadReporter.putTaskInfo(params, downloadInfo);
                if (error != null) {
                    params.putOpt(StringHelper.getString(""), Integer.valueOf(error.d()));
                    params.putOpt(StringHelper.getString(""), Integer.valueOf(error.hc()));
                    record.lastStateCode = error.d();
                    record.lastStateExtra = error.hc();
                }
                synchronized (record) {
                    record.progressCount++;
                }
                params.put(StringHelper.getString(""), record.progressCount);
                // The ratio is added only when the total is positive; for example, 300 of 1200
                // gives 0.25.
                if (downloadInfo.mb() > 0) {
                    params.put(StringHelper.getString(""), (double) downloadInfo.js() / downloadInfo.mb());
                }
                params.put(StringHelper.getString(""), record.active.get() ? 1 : 2);
                AdUtils.putDownloadFlags(record, params);
                params.put(StringHelper.getString(""), record.optionEnabled ? 1 : 2);
            } catch (JSONException e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }
            dispatchEvent(record.eventTag, StringHelper.getString(""), params, record);
            DownloadStateStore.SingletonHolder.instance.save(record);
        }
    }

    /**
     * Uses the live record when one exists, otherwise the cache snapshot, which sendEvent rejects
     * if invalid.
     */
    public void reportEventForTask(String label, long taskId) {
        DownloadInfo downloadInfo = DownloadCache.SingletonHolder.instance.downloadRecords.get(taskId);
        if (downloadInfo != null) {
            dispatchEvent(null, label, null, downloadInfo);
        } else {
            dispatchEvent(null, label, null, DownloadCache.SingletonHolder.instance.getSnapshot(taskId));
        }
    }

    /**
     * Duration 0 and priority 0 make sendEvent use the ad's start time and the default priority 2.
     */
    public void dispatchEvent(String tag, String label, JSONObject extras, AdInfo2 adInfo) {
        sendEvent(tag, label, extras, 0L, 0, adInfo);
    }

    /**
     * Holds the single reporter instance, created when this holder class is first loaded.
     */
    public static class SingletonHolder {
        public static DownloadEventReporter instance = new DownloadEventReporter();
    }
}
