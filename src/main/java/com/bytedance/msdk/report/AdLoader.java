/*
 * Uploads batches of cached report events and keeps a repeating flush timer. upload splits the
 * items. Items with status 2 and source 3 get batch metadata and are sent as TimedReportRecords
 * through a Fetcher on a background executor. All other items are recorded to CacheStats with the
 * task id and their position. After a successful send, the callback gets one DispatchResult and
 * the timer restarts. The timer task flushes LogDispatcher and reschedules itself, so it repeats
 * every report interval.
 */
package com.bytedance.msdk.report;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.msdk.util.Logger2;
import com.bytedance.msdk.util.ThreadHelper;
import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.request.loader.Fetcher;
import com.bytedance.msdk.support.CacheStats;
import com.bytedance.sdk.component.event.api.CacheItem;
import com.bytedance.sdk.component.event.api.EventUploader;
import com.bytedance.sdk.component.event.api.UploadCallback;
import com.bytedance.sdk.component.gb.hc.dispatch.RequestResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class AdLoader implements EventUploader {
    /**
     * Static handler on ThreadHelper's handler looper, shared by every instance for the clear
     * timer.
     */
    public static final Handler handler;
    public static final Runnable clearTask;

    static {
        handler = new Handler(ThreadHelper.getHandlerLooper());
        // Flushes and then schedules itself again, which keeps the cycle going with no outside
        // trigger.
        clearTask = new Runnable() {
            @Override
            public void run() {
                Logger2.logVerbose(StringHelper.getString(""), StringHelper.getString(""));
                com.bytedance.sdk.component.event.core.LogDispatcher.flush(StringHelper.getString(""));
                AdLoader.restartTimer();
            }
        };
    }

    /**
     * Fetched from AdManager on first use and kept once it is non-null.
     */
    public Fetcher<ReportRecord> loader;

    public static LoadResult requestLoad(AdLoader adLoader, List list) {
        return adLoader.loadAds(list);
    }

    /**
     * Returns null when no fetcher is available. Exceptions from AdManager.getFetcher are
     * swallowed, but exceptions from request reach the executor thread.
     */
    private LoadResult loadAds(List<ReportRecord> recordList) {
        try {
            if (loader == null) {
                loader = AdManager.getFetcher();
            }
        } catch (Exception e) {
            //Ignore
        }

        if (loader == null) return null;

        return loader.request(recordList);
    }

    public static void restartTimer() {
        scheduleClear();
    }

    /**
     * Reads a field holding a JSON string and adds the batch size, timestamp and position. It also
     * adds a value copied from the previous item, or a fixed default for the first item, then
     * writes the string back. An empty field or any error leaves json unchanged.
     */
    private void attachLoadInfo(JSONObject json, int size, long timestamp, int index, JSONObject prevItem) {
        if (json == null) {
            return;
        }
        try {
            String reportRecordString = json.optString(StringHelper.getString(""));
            if (TextUtils.isEmpty(reportRecordString)) {
                return;
            }
            JSONObject reportRecordJson = new JSONObject(reportRecordString);
            reportRecordJson.putOpt(StringHelper.getString(""), size);
            reportRecordJson.putOpt(StringHelper.getString(""), timestamp);
            reportRecordJson.putOpt(StringHelper.getString(""), index);
            if (prevItem != null) {
                reportRecordJson.putOpt(StringHelper.getString(""), prevItem.optString(StringHelper.getString("")));
            } else {
                reportRecordJson.putOpt(StringHelper.getString(""), StringHelper.getString(""));
            }
            json.put(StringHelper.getString(""), reportRecordJson.toString());
        } catch (Throwable th) {
            //Throwable ignored
        }
    }

    /**
     * Works on a nested object. The previous item's nested object, if any, supplies the value
     * copied from the previous item.
     */
    private void attachNestedInfo(JSONObject json, int size, long timestamp, int index, JSONObject prevItem) {
        if (json == null) {
            return;
        }
        try {
            JSONObject nestedJson = json.optJSONObject(StringHelper.getString(""));
            if (nestedJson != null) {
                JSONObject prevNestedJson = null;
                if (prevItem != null) {
                    prevNestedJson = prevItem.optJSONObject(StringHelper.getString(""));
                }
                attachLoadInfo(nestedJson, size, timestamp, index, prevNestedJson);
            }
        } catch (Throwable th) {
            //Throwable ignored
        }
    }

    public static void scheduleClear() {
        // Removing every pending callback and message first leaves exactly one clear task queued,
        // whoever calls this. The delay comes from AdManager's report interval setting.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(clearTask, AdManager.getSettings().getReportInterval());
    }

    @Override
    public void upload(final List<CacheItem> list, @Nullable final UploadCallback callback) {
        if (list != null && list.size() > 0) {
            // One timestamp serves as the task id for the whole batch.
            long taskId = System.currentTimeMillis();
            final List<ReportRecord> adRecords = new ArrayList();
            JSONObject prevReportRecordJson = null;
            int index = 0;
            for (final CacheItem cacheItem : list) {
                JSONObject reportRecordJson = cacheItem.getEventJson();
                final byte status = cacheItem.getStatus();
                final byte resource = cacheItem.getSource();
                // Example: with three items where only the middle one fails this test, items 0 and
                // 2 are sent with size 3, and item 1 goes to CacheStats with index 1.
                if (status == 2 && resource == 3) {
                    attachNestedInfo(reportRecordJson, list.size(), taskId, index, prevReportRecordJson);
                    adRecords.add(new TimedReportRecord(cacheItem.getEventId(), reportRecordJson));
                } else {
                    try {
                        JSONObject cacheStatsJson = new JSONObject();
                        cacheStatsJson.putOpt(StringHelper.getString(""), reportRecordJson);
                        cacheStatsJson.putOpt(StringHelper.getString(""), taskId);
                        cacheStatsJson.putOpt(StringHelper.getString(""), index);
                        CacheStats.record(cacheStatsJson);
                    } catch (Throwable th) {
                        }
                }
                // Index and previous item advance for every item, sent or not. In the example,
                // item 2's previous item is item 1.
                ++index;
                prevReportRecordJson = reportRecordJson;
            }
            // When no item qualifies, nothing is scheduled and the callback is never called.
            if (adRecords.size() > 0) {
                ThreadHelper.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        LoadResult loadResult = AdLoader.requestLoad(AdLoader.this, adRecords);
                        // The callback is skipped when there is no fetcher, since the result is
                        // then null. The timer restarts only on success.
                        if (callback != null && loadResult != null) {
                            RequestResult loadBidsResult = new RequestResult(loadResult.success, loadResult.count, loadResult.label, loadResult.cached, "");
                            ArrayList<com.bytedance.sdk.component.event.core.upload.dispatch.DispatchResult> dataResults = new ArrayList();
                            // Reports the whole input list, including items that were recorded to
                            // CacheStats instead of sent.
                            dataResults.add(new com.bytedance.sdk.component.event.core.upload.dispatch.DispatchResult(loadBidsResult, list));
                            callback.onComplete(dataResults);
                            if (loadResult.success) {
                                AdLoader.restartTimer();
                            }
                        }
                    }
                });
            }
        }
    }
}
