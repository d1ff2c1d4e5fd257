/*
 * Tracks a session in two separate ways: an in-memory start and end pair of wall-clock
 * milliseconds set by markStartTime, markEndTime and stop, and a persisted counter and start
 * timestamp kept in the CacheStats store from CacheDirs.getVideoCacheDir(). The persisted start
 * time is filled once, preferring a value already in the reward cache store, and never changes the
 * startTime field. A source key set by stop or setSourceKey is compared with
 * ReportRecord.SESSION_ID to tell the default session from others.
 */
package com.bytedance.msdk.h.cache;

import android.text.TextUtils;

import com.bytedance.msdk.storage.CacheStats;
import com.bytedance.msdk.storage.CacheDirs;
import com.bytedance.msdk.report.ReportRecord;
import com.bytedance.msdk.util.Logger2;
import com.bytedance.sdk.component.utils.LogUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 主要用于实现会话时间的标记和计算
 */
public class SessionTimer {
    public static volatile SessionTimer instance;
    public String sourceKey;
    public long startTime;
    public long endTime;
    public final String tag = SessionTimer.class.getSimpleName();
    /**
     * The counter and the persisted start time live here, so they survive beyond this object.
     */
    public CacheStats prefs = CacheDirs.getVideoCacheDir();

    public static SessionTimer getInstance() {
        if (instance == null) {
            synchronized (SessionTimer.class) {
                if (instance == null) {
                    instance = new SessionTimer();
                }
            }
        }
        return instance;
    }

    public void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * The read and the write are two steps; holding the instance lock keeps other synchronized
     * callers from slipping a write between them, e.g. a count of 4 becomes 5.
     */
    public synchronized void incrementCount() {
        int count = getCount();
        prefs.putInt(StringHelper.getString(""), ++count);
    }

    public synchronized int getCount() {
        return prefs.getInt(StringHelper.getString(""), 0);
    }

    public synchronized void resetCount() {
        prefs.putInt(StringHelper.getString(""), 0);
    }

    public void initStartTime(long time) {
        try {
            // -1 marks "never stored", so an existing value is kept. Otherwise the reward store's
            // value is copied, or the given time if that is also missing: stored -1, reward -1,
            // time 1000 stores 1000.
            if (prefs.getLong(StringHelper.getString(""), -1) == -1) {
                long newTime = CacheDirs.getRewardCacheDir().getLong(StringHelper.getString(""), -1);
                if (newTime == -1) {
                    newTime = time;
                }
                prefs.putLong(StringHelper.getString(""), newTime);

            }
        } catch (Throwable t) {
            LogUtils.logThrowable(t);
        }
    }

    /**
     * 获取缓存 startTime
     *
     * @return 失败返回 0
     */
    public long getStartTime() {
        // Same fallback as initStartTime but with the current time as the last choice, and the
        // chosen value is persisted so later calls return it. Any exception gives 0.
        try {
            long cacheStartTime = prefs.getLong(StringHelper.getString(""), -1);
            if (cacheStartTime == -1) {
                long newTime = CacheDirs.getRewardCacheDir().getLong(StringHelper.getString(""), -1);
                if (newTime == -1) {
                    newTime = System.currentTimeMillis();
                }
                cacheStartTime = newTime;
                prefs.putLong(StringHelper.getString(""), cacheStartTime);
            }
            return cacheStartTime;
        } catch (Throwable t) {
            LogUtils.logThrowable(t);
        }
        return 0;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public boolean isSourceKeyEmpty() {
        return TextUtils.isEmpty(sourceKey);
    }

    public boolean isNotDefaultSource() {
        boolean isDefault = TextUtils.equals(sourceKey, ReportRecord.SESSION_ID);
        StringBuilder builder = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendBooleanAndDecodedString(builder, isDefault, "");
        UiStringHelper.appendDecodedTwoStrings(builder, ReportRecord.SESSION_ID, "");
        // Logs whether the key matched together with the current key.
        Logger2.logInfo(tag, builder.append(sourceKey).toString());
        return !isDefault;
    }

    public void markEndTime() {
        endTime = System.currentTimeMillis();
    }

    public long getElapsedTime() {
        // If markStartTime was never called, startTime is 0 and the result is the current epoch
        // time in milliseconds.
        long elapsedTime = System.currentTimeMillis() - startTime;
        Logger2.logInfo(tag, StringHelper.getString("") + elapsedTime);
        return elapsedTime;
    }

    public long getDuration() {
        // Negative when markEndTime has not run since the last markStartTime, e.g. start 2000 and
        // end 1500 gives -500.
        long duration = endTime - startTime;
        Logger2.logInfo(tag, StringHelper.getString("") + duration);
        return duration;
    }

    public long getTotalElapsed() {
        long totalDuration = System.currentTimeMillis() - startTime;
        Logger2.logInfo(tag, StringHelper.getString("") + totalDuration);
        return totalDuration;
    }
    public boolean isRunning() {
        // True only after a start with no end since: start 1000 and end 0 is running; end 1500 is
        // not.
        return startTime > 0 && endTime < startTime;
    }

    public boolean isStopped() {
        return endTime > 0 && endTime >= startTime;
    }

    public void stop(String sessionKey) {
        // The key is set before the end time, so isNotDefaultSource reflects the session just
        // stopped.
        setSourceKey(sessionKey);
        markEndTime();
    }
}
