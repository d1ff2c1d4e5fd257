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
    private DownloadEventReporter() {
    }

    public final JSONObject buildEventParams(AdInfo2 adInfo2) {
        JSONObject jSONObject = new JSONObject();
        try {
            AdUtils.mergeJson(adInfo2.getLogExtra(), jSONObject);
            AdUtils.mergeJson(adInfo2.getExtraJson(), jSONObject);
            jSONObject.putOpt(StringHelper.getString(""), adInfo2.getTitle());
            jSONObject.putOpt(StringHelper.getString(""), adInfo2.getUrl());
            jSONObject.putOpt(StringHelper.getString(""), Integer.valueOf(Build.VERSION.SDK_INT));
            String romTypeKey = StringHelper.getString("");
            if (RomUtils.romType == null) {
                RomUtils.checkRom("");
            }
            jSONObject.putOpt(romTypeKey, RomUtils.romType);
            String lastPropKey = StringHelper.getString("");
            if (RomUtils.lastProp == null) {
                RomUtils.checkRom("");
            }
            jSONObject.putOpt(lastPropKey, RomUtils.lastProp);
            jSONObject.putOpt(StringHelper.getString(""), 1);
            jSONObject.putOpt(StringHelper.getString(""), Integer.valueOf(adInfo2.getButtonType()));
            if (adInfo2.getButtonType() == 2) {
                AdUtils.putCommonParams(jSONObject);
            }
            if (RomUtils.isHarmony()) {
                AdUtils.putDeviceInfo(jSONObject);
            }
        } catch (Exception e) {
            AppConfig.getExceptionMonitor().report(e, StringHelper.getString(""));
        }
        return jSONObject;
    }

    public void recordDownloadEvent(long j, int i2) {
        DownloadRequest2 downloadRequest2 = DownloadCache.SingletonHolder.instance.getSnapshot(j);
        if (downloadRequest2.isInvalid()) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            return;
        }
        if (!downloadRequest2.reportConfig.isEnabled()) {
            return;
        }
        ReportConfig reportConfig = downloadRequest2.reportConfig;
        String brand = i2 == 1 ? reportConfig.getBrand() : reportConfig.getHashCode();
        String firstNonEmpty = AdUtils.firstNonEmpty(downloadRequest2.reportConfig.getChannel(), StringHelper.getString(""));
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt(StringHelper.getString(""), Integer.valueOf(i2));
            jSONObject.putOpt(StringHelper.getString(""), Integer.valueOf(NotificationHelper.areNotificationsEnabled2() ? 1 : 2));
            jSONObject.putOpt(StringHelper.getString(""), Integer.valueOf(com.ss.android.socialbase.downloader.e.an.b(AppConfig.getContext()) ? 1 : 2));
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
        dispatchEvent(brand, firstNonEmpty, jSONObject, downloadRequest2);
        if (StringHelper.getString("").equals(firstNonEmpty) && downloadRequest2.model != null) {
            DownloadDatabase downloadDatabase = DownloadDatabase.getInstance();
            String extraJson = downloadRequest2.model.getExtraJson();
            SQLiteDatabase database = downloadDatabase.database;
            if (database != null && database.isOpen() && j > 0L && !TextUtils.isEmpty(extraJson)) {
                try {
                    String value = new JSONObject(extraJson).optString(StringHelper.getString(""));
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    ContentValues values = new ContentValues();
                    values.put(StringHelper.getString(""), Long.valueOf(j));
                    values.put(StringHelper.getString(""), value);
                    values.put(StringHelper.getString(""), Long.valueOf(System.currentTimeMillis()));
                    downloadDatabase.database.insert(StringHelper.getString(""), null, values);
                } catch (Exception e) {
                    com.bytedance.sdk.component.utils.mq.d(e);
                }
                SQLiteDatabase database2 = downloadDatabase.database;
                if (database2 != null && database2.isOpen() && j > 0L && !TextUtils.isEmpty(extraJson)) {
                    try {
                        String value = new JSONObject(extraJson).optString(StringHelper.getString(""));
                        if (!TextUtils.isEmpty(value)) {
                            String whereClause = StringHelper.getString("");
                            // 1209600000 ms = 14 days before now
                            String[] whereArgs = {String.valueOf(System.currentTimeMillis() - 1209600000L), String.valueOf(j),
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

    public void reportTaskEvent(long j, int i2, com.ss.android.socialbase.downloader.h.b downloadInfo) {
        String firstNonEmpty;
        DownloadRequest2 downloadRequest2 = DownloadCache.SingletonHolder.instance.getSnapshot(j);
        if (downloadRequest2.isInvalid()) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            return;
        }
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putSafely(jSONObject, StringHelper.getString(""), downloadRequest2.getExtraValue());
        if (i2 == 1) {
            firstNonEmpty = AdUtils.firstNonEmpty(downloadRequest2.reportConfig.getTitle(), StringHelper.getString(""));
        } else if (i2 == 2) {
            firstNonEmpty = AdUtils.firstNonEmpty(downloadRequest2.reportConfig.getUserId(), StringHelper.getString(""));
            try {
                AdUtils.putDownloadInfo(downloadInfo, jSONObject);
                DownloadInfo findRecordByTask = DownloadCache.SingletonHolder.instance.findRecordByTask(downloadInfo);
                if (findRecordByTask != null) {
                    jSONObject.put(StringHelper.getString(""), findRecordByTask.optionEnabled ? 1 : 2);
                    AdUtils.putDownloadFlags(findRecordByTask, jSONObject);
                }
            } catch (Throwable th) {
                com.bytedance.sdk.component.utils.mq.d(th);
            }
        } else if (i2 == 3) {
            firstNonEmpty = AdUtils.firstNonEmpty(downloadRequest2.reportConfig.getAppId(), StringHelper.getString(""));
            DownloadInfo findRecordByTask2 = DownloadCache.SingletonHolder.instance.findRecordByTask(downloadInfo);
            if (findRecordByTask2 != null) {
                try {
                    AdUtils.putDownloadInfo(downloadInfo, jSONObject);
                    jSONObject.putOpt(StringHelper.getString(""), Long.valueOf(System.currentTimeMillis() - findRecordByTask2.startTime));
                    jSONObject.putOpt(StringHelper.getString(""), findRecordByTask2.startInfo);
                    jSONObject.putOpt(StringHelper.getString(""), Long.valueOf(downloadInfo.js()));
                    jSONObject.putOpt(StringHelper.getString(""), Long.valueOf(downloadInfo.mb()));
                    synchronized (findRecordByTask2) {
                        findRecordByTask2.eventCount++;
                    }
                    DownloadStateStore.SingletonHolder.instance.save(findRecordByTask2);
                    jSONObject.put(StringHelper.getString(""), findRecordByTask2.eventCount);
                    long totalBytes = downloadInfo.mb();
                    long downloadedBytes = downloadInfo.js();
                    jSONObject.put(StringHelper.getString(""), (downloadedBytes < 0 || totalBytes <= 0) ? 0.0d : downloadedBytes / (totalBytes * 1.0d));
                    jSONObject.put(StringHelper.getString(""), downloadInfo.v());
                    long currentTimeMillis = System.currentTimeMillis();
                    long j2 = findRecordByTask2.createTime;
                    if (j2 > 0) {
                        jSONObject.put(StringHelper.getString(""), currentTimeMillis - j2);
                    }
                    long timestamp = findRecordByTask2.getTimestamp();
                    if (timestamp > 0) {
                        jSONObject.put(StringHelper.getString(""), currentTimeMillis - timestamp);
                    }
                    jSONObject.putOpt(StringHelper.getString(""), findRecordByTask2.lastStateCode);
                    jSONObject.putOpt(StringHelper.getString(""), findRecordByTask2.lastStateExtra);
                    jSONObject.put(StringHelper.getString(""), findRecordByTask2.progressCount);
                    jSONObject.put(StringHelper.getString(""), NotificationHelper.areNotificationsEnabled2() ? 1 : 2);
                    jSONObject.put(StringHelper.getString(""), downloadInfo.yi());
                    jSONObject.put(StringHelper.getString(""), downloadInfo.zw());
                    jSONObject.put(StringHelper.getString(""), downloadInfo.j());
                    jSONObject.put(StringHelper.getString(""), downloadInfo.cw() + downloadInfo.zw() + downloadInfo.j());
                } catch (Throwable th2) {
                    com.bytedance.sdk.component.utils.mq.d(th2);
                }
            }
        } else if (i2 == 4) {
            firstNonEmpty = AdUtils.firstNonEmpty(downloadRequest2.reportConfig.getHost(), StringHelper.getString(""));
            AdUtils.putDownloadInfo(downloadInfo, jSONObject);
        } else if (i2 == 5) {
            if (downloadInfo != null) {
                try {
                    AdUtils.putInstalledApps(jSONObject, downloadInfo.h());
                    DownloadReporter.putTaskInfo(jSONObject, downloadInfo);
                } catch (Throwable ignored) {
                    // extra details are optional; the event is sent without them
                }
            }
            firstNonEmpty = AdUtils.firstNonEmpty(downloadRequest2.reportConfig.getGuid(), StringHelper.getString(""));
        } else {
            firstNonEmpty = null;
        }
        sendEvent(null, firstNonEmpty, jSONObject, 0L, 1, downloadRequest2);
    }

    public void reportStatusChange(long j, boolean z2, int i2) {
        DownloadRequest2 downloadRequest2 = DownloadCache.SingletonHolder.instance.getSnapshot(j);
        if (downloadRequest2.isInvalid()) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        } else if (downloadRequest2.model.getDeepLink() == null) {
        } else {
            DownloadModel model = downloadRequest2.model;
            if (model instanceof AdDownloadModel) {
                ((AdDownloadModel) model).state = 3;
            }
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.putOpt(StringHelper.getString(""), Integer.valueOf(i2));
            } catch (JSONException e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }
            dispatchEvent(null, StringHelper.getString(z2 ? "" : ""), jSONObject, downloadRequest2);
        }
    }

    public void reportNewTask(String str, @NonNull DownloadModel downloadModel, @NonNull ReportConfig reportConfig, @NonNull DownloadExtra downloadExtra) {
        dispatchEvent(null, str, null, new DownloadRequest2(downloadModel.getId(), downloadModel, reportConfig, downloadExtra));
    }

    public final void sendEvent(String str, String str2, JSONObject jSONObject, long j, int i2, AdInfo2 adInfo2) {
        if (adInfo2 == null) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        } else if ((adInfo2 instanceof DownloadRequest2) && ((DownloadRequest2) adInfo2).isInvalid()) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        } else {
            try {
                TrackingEvent.Builder builder = new TrackingEvent.Builder();
                builder.tag = AdUtils.firstNonEmpty(str, adInfo2.getTag(), StringHelper.getString(""));
                builder.label = str2;
                builder.isRealTime = adInfo2.isSkippable();
                builder.timestamp = adInfo2.getLoadTime();
                builder.appId = adInfo2.getCreativeId();
                builder.duration = j > 0 ? j : adInfo2.getStartTime();
                builder.eventName = adInfo2.getTitleText();
                builder.tags = adInfo2.getImageUrls();
                builder.extras = AdUtils.mergeAllJson(buildEventParams(adInfo2), jSONObject);
                builder.extraParams = adInfo2.getMetaJson();
                builder.payload = adInfo2.getSource();
                if (i2 <= 0) {
                    i2 = 2;
                }
                builder.priority = i2;
                builder.isFlushed = adInfo2.isClickable();
                TrackingEvent build = builder.build();
                ResultListener resultListener = AppConfig.resultListener;
                if (resultListener == null) {
                    return;
                }
                if (build.isFlushed) {
                    resultListener.onResult(build);
                } else {
                    resultListener.onError(build);
                }
            } catch (Exception e) {
                DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
            }
        }
    }

    public void reportEventById(String str, JSONObject jSONObject, long j) {
        DownloadInfo downloadInfo = DownloadCache.SingletonHolder.instance.downloadRecords.get(j);
        if (downloadInfo != null) {
            reportEventWithExtra(str, jSONObject, downloadInfo);
            return;
        }
        DownloadRequest2 downloadRequest2 = DownloadCache.SingletonHolder.instance.getSnapshot(j);
        if (downloadRequest2.isInvalid()) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        } else {
            reportEventWithExtra(str, jSONObject, downloadRequest2);
        }
    }

    public void reportEventWithExtra(String str, JSONObject jSONObject, AdInfo2 adInfo2) {
        JSONObject jSONObject2 = new JSONObject();
        JsonUtils.putSafely(jSONObject2, StringHelper.getString(""), str);
        String string = StringHelper.getString("");
        String string2 = StringHelper.getString("");
        AdUtils.mergeJson(jSONObject, jSONObject2);
        dispatchEvent(string, string2, jSONObject2, adInfo2);
    }

    public void reportDownloadStatus(com.ss.android.socialbase.downloader.h.b downloadInfo, boolean retried) {
        DownloadInfo findRecordByTask = DownloadCache.SingletonHolder.instance.findRecordByTask(downloadInfo);
        if (findRecordByTask == null) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
            return;
        }
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putSafely(jSONObject, StringHelper.getString(""), retried ? 1 : 2);
        dispatchEvent(findRecordByTask.eventTag, StringHelper.getString(""), jSONObject, findRecordByTask);
    }

    public void reportDownloadProgress(com.ss.android.socialbase.downloader.h.b downloadInfo, com.ss.android.socialbase.downloader.u.d dVar) {
        DownloadInfo findRecordByTask = DownloadCache.SingletonHolder.instance.findRecordByTask(downloadInfo);
        if (findRecordByTask == null) {
            DownloadLogger.Holder.INSTANCE.log(true, StringHelper.getString(""));
        } else if (findRecordByTask.finished.get()) {
        } else {
            JSONObject jSONObject = new JSONObject();
            try {
                AdUtils.putDownloadInfo(downloadInfo, jSONObject);
                DownloadReporter.putTaskInfo(jSONObject, downloadInfo);
                if (dVar != null) {
                    jSONObject.putOpt(StringHelper.getString(""), Integer.valueOf(dVar.d()));
                    jSONObject.putOpt(StringHelper.getString(""), Integer.valueOf(dVar.hc()));
                    findRecordByTask.lastStateCode = dVar.d();
                    findRecordByTask.lastStateExtra = dVar.hc();
                }
                synchronized (findRecordByTask) {
                    findRecordByTask.progressCount++;
                }
                jSONObject.put(StringHelper.getString(""), findRecordByTask.progressCount);
                if (downloadInfo.mb() > 0) {
                    jSONObject.put(StringHelper.getString(""), (double) downloadInfo.js() / downloadInfo.mb());
                }
                jSONObject.put(StringHelper.getString(""), findRecordByTask.active.get() ? 1 : 2);
                AdUtils.putDownloadFlags(findRecordByTask, jSONObject);
                jSONObject.put(StringHelper.getString(""), findRecordByTask.optionEnabled ? 1 : 2);
            } catch (JSONException e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }
            dispatchEvent(findRecordByTask.eventTag, StringHelper.getString(""), jSONObject, findRecordByTask);
            DownloadStateStore.SingletonHolder.instance.save(findRecordByTask);
        }
    }

    public void reportEventForTask(String str, long j) {
        DownloadInfo downloadInfo = DownloadCache.SingletonHolder.instance.downloadRecords.get(j);
        if (downloadInfo != null) {
            dispatchEvent(null, str, null, downloadInfo);
        } else {
            dispatchEvent(null, str, null, DownloadCache.SingletonHolder.instance.getSnapshot(j));
        }
    }

    public void dispatchEvent(String str, String str2, JSONObject jSONObject, AdInfo2 adInfo2) {
        sendEvent(str, str2, jSONObject, 0L, 0, adInfo2);
    }

    public static class SingletonHolder {
        public static DownloadEventReporter instance = new DownloadEventReporter();
    }
}
