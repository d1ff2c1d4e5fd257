/*
 * Carries one tracking event (type, id, time, url and extra info) to a single callback on the
 * Android main thread. Builder collects the values, and dispatch copies them into a new TrackTask
 * through the static setters. It then hands the task to postOnMainThread, which either runs it
 * inline or posts it to the main handler. When the task runs, it picks one callback method by
 * comparing its event type against a fixed series of strings, so the type decides both which
 * method is called and which stored values it receives.
 */
package com.bytedance.sdk.openadsdk.core.mk.tracking;

import android.os.Looper;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.ThreadUtils;

import app.download.core.StringHelper;

public class TrackTask extends NamedTask {
    /**
     * Must be set before run whenever callback is non-null, because run calls equals on it.
     */
    public String eventType;
    public String extraInfo;
    public long eventId;
    public String url;
    public long eventTime;
    /**
     * When null, run returns at once, so a task built without a callback does nothing.
     */
    public com.bytedance.sdk.openadsdk.core.mk.hc.d callback;

    public TrackTask(String name) {
        super(name);
    }

    // Runs directly when already on the main thread, otherwise posts to the main handler
    public static void runOnMainThread(Runnable runnable) {
        // Comparing loopers identifies the main thread. On any other thread, including one with no
        // looper where myLooper returns null, the runnable is queued and runs later, so callers
        // cannot rely on it having finished when this returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.getMainHandler().post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Each static setter changes the task in place and returns the value it stored.
     */
    public static String setEventType(TrackTask task, String eventType) {
        task.eventType = eventType;
        return eventType;
    }

    public static String setExtraInfo(TrackTask task, String extraInfo) {
        task.extraInfo = extraInfo;
        return extraInfo;
    }

    public static String setUrl(TrackTask task, String url) {
        task.url = url;
        return url;
    }

    public static long setEventId(TrackTask task, long eventId) {
        task.eventId = eventId;
        return eventId;
    }

    public static long setEventTime(TrackTask task, long eventTime) {
        task.eventTime = eventTime;
        return eventTime;
    }

    public static com.bytedance.sdk.openadsdk.core.mk.hc.d setCallback(TrackTask task,
            com.bytedance.sdk.openadsdk.core.mk.hc.d callback) {
        task.callback = callback;
        return callback;
    }

    /**
     * Only delegates to runOnMainThread; dispatch reaches the main thread through here.
     */
    public static void postOnMainThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    @Override
    public void run() {
        if (callback == null) {
            return;
        }
        // Forward to the callback method that matches the event type
        String type = this.eventType;
        if (type.equals(StringHelper.getString(""))) {
            callback.d();
        } else if (type.equals(StringHelper.getString(""))) {
            callback.d(eventId, eventTime, url, extraInfo);
        } else if (type.equals(StringHelper.getString(""))) {
            callback.hc(eventId, eventTime, url, extraInfo);
        } else if (type.equals(StringHelper.getString(""))) {
            callback.b(eventId, eventTime, url, extraInfo);
        } else if (type.equals(StringHelper.getString(""))) {
            callback.d(url, extraInfo);
        } else if (type.equals(StringHelper.getString(""))) {
            callback.d(eventId, url, extraInfo);
        }
    }

    /**
     * Unset longs stay 0 and unset strings stay null, and the task forwards those defaults for any
     * value the caller did not supply.
     */
    public static class Builder {
        public String eventType;
        public String extraInfo;
        public long eventId;
        public String url;
        public long eventTime;
        public com.bytedance.sdk.openadsdk.core.mk.hc.d callback;

        public Builder withEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Builder withEventId(long eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public Builder withCallback(com.bytedance.sdk.openadsdk.core.mk.hc.d callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call builds a fresh task from the builder's current values, so calling dispatch
         * twice queues two independent tasks.
         */
        public void dispatch() {
            TrackTask t = new TrackTask(StringHelper.getString(""));
            setEventType(t, this.eventType);
            setUrl(t, this.url);
            setExtraInfo(t, this.extraInfo);
            setEventId(t, this.eventId);
            setEventTime(t, this.eventTime);
            setCallback(t, this.callback);
            postOnMainThread(t);
        }
    }
}
