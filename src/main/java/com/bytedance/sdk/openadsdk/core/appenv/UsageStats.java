/*
 * Tracks how often and how long keyed sessions run, both in memory for this process and in four
 * lazily opened key-value stores. startTiming counts a start and stamps the time. stopTiming turns
 * the stamp into whole seconds and adds them to the totals. The persistent updates are posted to
 * the handler from ThreadUtils instead of running on the caller. After each duration is stored,
 * reportUsage sends a summary when the stored start total is a multiple of 75, and saveUsage
 * passes a running total duration and consecutiveCount to SoftDecManager.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.event.task.EventTask;

public class UsageStats {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object.
     */
    public static volatile UsageStats instance;
    /**
     * Number of startTiming calls per key in this process.
     */
    public final Map<String, Integer> countsByKey = new HashMap<>();
    /**
     * Per key, how many times recordSingleUse found that key to be the only one being timed.
     */
    public final ConcurrentHashMap<String, Integer> singleUseCounts = new ConcurrentHashMap<>();
    /**
     * Total seconds per key in this process, summed by stopTiming.
     */
    public final Map<String, Long> durationsByKey = new HashMap<>();
    /**
     * elapsedRealtime stamps of sessions in progress. stopTiming removes a key's stamp, and a
     * repeated startTiming overwrites it.
     */
    public final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();
    public KeyValueStore lastUseCache;
    public KeyValueStore countCache;
    public KeyValueStore resultCache;
    public KeyValueStore timesCache;
    /**
     * Stays 0 until the first recordCount task in this instance. That task reads the stored value,
     * adds one and writes it back, so the stored number grows once per instance: a stored 4
     * becomes 5, and later starts leave it at 5.
     */
    public volatile int consecutiveCount = 0;
    /**
     * Starting point for the reported online time, in seconds.
     */
    public final long creationTime = SystemClock.elapsedRealtime();
    public int switchCount = 0;
    /**
     * 0 means the stored durations have not been summed yet. -1 marks a failed sum, after which
     * later durations are added to -1.
     */
    public int totalDuration = 0;

    public static UsageStats getInstance() {
        if (instance == null) {
            synchronized (UsageStats.class) {
                if (instance == null) {
                    instance = new UsageStats();
                }
            }
        }
        return instance;
    }

    /**
     * Increments a per-key counter in lastUseCache. The read and the write happen together inside
     * the posted task.
     */
    public void incrementCount(final String key) {
        ThreadUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                int count = getLastCache().getInt(key, 0);
                getLastCache().putInt(key, count + 1);
            }
        });
    }

    /**
     * Does nothing if the key was never started or has already been stopped. Integer division
     * truncates: 2500 ms counts as 2 s, and 900 ms counts as 0 s, yet still goes through
     * recordDuration.
     */
    public void stopTiming(final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Long startTime = startTimes.remove(key);
        if (startTime != null) {
            long duration = (SystemClock.elapsedRealtime() - startTime) / 1000;
            if (duration >= 0) {
                Long totalDuration = durationsByKey.get(key);
                if (totalDuration == null || totalDuration < 0) {
                    totalDuration = 0L;
                }
                totalDuration += duration;
                durationsByKey.put(key, totalDuration);
                recordDuration(key, duration);
            }
        }
    }

    /**
     * The switch count rises when, after this stamp is added, more than one key is being timed.
     * Example: with A running, starting B gives size 2 and adds one. Restarting A while A is the
     * only key leaves the size at 1.
     */
    public void startTiming(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Integer count = countsByKey.get(key);
        int newCount = 1;
        if (count != null) {
            newCount = count + 1;
        }
        countsByKey.put(key, newCount);
        startTimes.put(key, SystemClock.elapsedRealtime());
        if (startTimes.size() > 1) {
            switchCount++;
        }
        recordCount(key);
    }

    /**
     * reportUsage and saveUsage run after the store write, so both see this duration already
     * included in timesCache.
     */
    public void recordDuration(final String key, final long duration) {
        ThreadUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                long time = getTimesCache().getLong(key, 0L);
                if (time < 0) {
                    time = 0;
                }
                getTimesCache().putLong(key, time + duration);
                reportUsage();
                saveUsage(duration);
            }
        });
    }

    /**
     * Acts only when exactly one key is being timed, so the loop runs at most once.
     */
    public void recordSingleUse() {
        if (startTimes.size() == 1) {
            Set<String> keys = startTimes.keySet();
            for (String key : keys) {
                Integer count = singleUseCounts.get(key);
                int newCount = 1;
                if (count != null) {
                    newCount = count + 1;
                }
                singleUseCounts.put(key, newCount);
                incrementCount(key);
            }
        }
    }

    /**
     * Adds one to the key's persistent start count. This is the count that reportUsage sums to
     * decide when to report.
     */
    public void recordCount(final String key) {
        ThreadUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                int count = getCountCache().getInt(key, 0);
                getCountCache().putInt(key, count + 1);
                if (consecutiveCount == 0) {
                    consecutiveCount = getResultCache().getInt(StringHelper.getString(""), 0) + 1;
                    getResultCache().putInt(StringHelper.getString(""), consecutiveCount);
                }
            }
        });
    }

    /**
     * Sums the stored start counts and reports when the total is a non-zero multiple of 75: 74
     * does not report, while 75 and 150 do. The check runs on every stored duration, so several
     * stops while the total stays at 75 each send a report.
     */
    private void reportUsage() {
        try {
            Map<String, Integer> usageCounts = getCountCache().getAll();
            if (usageCounts == null) {
                return;
            }
            int totalCount = 0;
            for (Integer count : usageCounts.values()) {
                totalCount += count;
            }
            // Report once every 75 recorded starts
            if (totalCount != 0 && totalCount % 75 == 0) {
                // Built from in-memory data for this process: starts, seconds and single-use
                // counts, for each key in countsByKey.
                JSONArray countArray = new JSONArray();
                Set<String> keys = countsByKey.keySet();
                for (String key : keys) {
                    Integer appCount = countsByKey.get(key);
                    Long usageDuration = durationsByKey.get(key);
                    Integer singleCount = singleUseCounts.get(key);
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put(StringHelper.getString(""), key);
                        obj.put(StringHelper.getString(""), appCount != null ? appCount.intValue() : 0);
                        obj.put(StringHelper.getString(""), usageDuration != null ? usageDuration.longValue() : 0);
                        obj.put(StringHelper.getString(""), singleCount != null ? singleCount.intValue() : 0);
                        countArray.put(obj);
                    } catch (JSONException e) {
                        LogUtils.printStackTrace(e);
                    }
                }
                // Built from the stores, with one row per key that has a stored start count. It
                // stays empty if either store returns null.
                JSONArray durationArray = new JSONArray();
                Map<String, Long> times = getTimesCache().getAll();
                Map<String, Integer> lastResults = getLastCache().getAll();
                if (times != null && lastResults != null) {
                    Set<String> allKeys = usageCounts.keySet();
                    for (String key : allKeys) {
                        Integer count = usageCounts.get(key);
                        Long usageDuration = times.get(key);
                        Integer lastResult = lastResults.get(key);
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put(StringHelper.getString(""), key);
                            obj.put(StringHelper.getString(""), count != null ? count.intValue() : 0);
                            obj.put(StringHelper.getString(""), usageDuration != null ? usageDuration.longValue() : 0);
                            obj.put(StringHelper.getString(""), lastResult != null ? lastResult.intValue() : 0);

                            durationArray.put(obj);
                        } catch (JSONException e) {
                            LogUtils.printStackTrace(e);
                        }
                    }
                }
                // Seconds since this instance was created.
                long onlineTotal = (SystemClock.elapsedRealtime() - creationTime) / 1000;
                // The two arrays are complete here, while consecutiveCount and switchCount are
                // read from the fields at the time buildRequest runs.
                AdStatsReporter.getInstance().report(new EventTask() {
                    @Override
                    public EventRequest buildRequest() throws JSONException {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(StringHelper.getString(""), countArray);
                        jsonObject.put(StringHelper.getString(""), durationArray);
                        jsonObject.put(StringHelper.getString(""), onlineTotal);
                        jsonObject.put(StringHelper.getString(""), consecutiveCount);
                        jsonObject.put(StringHelper.getString(""), switchCount);
                        return ReportParams.create()
                                .setType(StringHelper.getString(""))
                                .setDetail(jsonObject.toString());
                    }
                }, StringHelper.getString(""));
            }
        } catch (Throwable e) {
        }
    }

    /**
     * On the first call, the stored durations are summed. That sum already includes
     * currentDuration, which was written just before, so it is not added a second time. Example:
     * with stored {A: 10, B: 5}, the total becomes 15, and a later 3 s session makes it 18. If the
     * sum is 0, the next call sums again.
     */
    private void saveUsage(long currentDuration) {
        // The stored total is summed up once, then kept up to date in memory
        if (totalDuration == 0) {
            try {
                Map<String, Long> times = getTimesCache().getAll();
                if (times != null) {
                    for (Long time : times.values()) {
                        totalDuration += time;
                    }
                }
            } catch (Throwable e) {
                totalDuration = -1;
            }
        } else {
            totalDuration += currentDuration;
        }
        SoftDecManager.recordEvent(totalDuration, consecutiveCount);
    }

    /**
     * Each of the four getters opens its store the first time it is used.
     */
    private KeyValueStore getCountCache() {
        if (countCache == null) {
            countCache = CacheFactory.getStore(StringHelper.getString(""));
        }
        return countCache;
    }

    private KeyValueStore getLastCache() {
        if (lastUseCache == null) {
            lastUseCache = CacheFactory.getStore(StringHelper.getString(""));
        }
        return lastUseCache;
    }

    private KeyValueStore getTimesCache() {
        if (timesCache == null) {
            timesCache = CacheFactory.getStore(StringHelper.getString(""));
        }
        return timesCache;
    }

    private KeyValueStore getResultCache() {
        if (resultCache == null) {
            resultCache = CacheFactory.getStore(StringHelper.getString(""));
        }
        return resultCache;
    }
    // Members that callers use and this piece lacks: plain values.
    public void recordPause(java.lang.String p0) {}
    public void recordResume(java.lang.String p0) {}
    // (end of added members)
}
