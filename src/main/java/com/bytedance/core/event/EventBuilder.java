/*
 * Wraps a mutable JSONObject and fills it through chained setters that each return this, so
 * callers build an event fluently and read it back with getPayload. buildCrashEvent assembles a
 * crash record from a Throwable: stack text, an out-of-memory flag, two timestamps, the process
 * name, memory info, the thread name and the stacks of threads. Most setters catch JSON errors
 * instead of throwing, so a failed field leaves the rest of the payload in place.
 */
package com.bytedance.core.event;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.app.system.LogUtils;
import com.bytedance.app.system.MemoryStats;
import com.bytedance.app.system.StackTraceUtils;
import com.bytedance.sdk.component.utils.mq;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class EventBuilder {
    public JSONObject payload;

    public EventBuilder(JSONObject payload) {
        this.payload = payload;
    }

    public EventBuilder() {
        this.payload = new JSONObject();
    }

    public static EventBuilder buildCrashEvent(long timestamp, Context context, @Nullable Thread thread, @NonNull Throwable th) {
        long currentTimeMillis;
        // Zero means no timestamp was given, so the current time is used; one field always gets
        // the build time and another this value, so with timestamp 5000 the two differ while with
        // 0 they nearly match.
        if (timestamp == 0) {
            currentTimeMillis = System.currentTimeMillis();
        } else {
            currentTimeMillis = timestamp;
        }
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.put(StringHelper.getString(""), 1);
        eventBuilder.put(StringHelper.getString(""), StringHelper.getString(""));
        eventBuilder.put(StringHelper.getString(""), Long.valueOf(System.currentTimeMillis()));
        eventBuilder.put(StringHelper.getString(""), StackTraceUtils.toStackTraceString(th));
        eventBuilder.put(StringHelper.getString(""), Boolean.valueOf(StackTraceUtils.isOutOfMemory(th)));
        eventBuilder.put(StringHelper.getString(""), Long.valueOf(currentTimeMillis));
        eventBuilder.put(StringHelper.getString(""), MemoryStats.getProcessName(context));
        // The flag is added only outside the main process, so its absence marks the main process.
        if (!MemoryStats.isMainProcess(context)) {
            eventBuilder.put(StringHelper.getString(""), 1);
        }
        // Memory fields are written straight into the payload object this builder owns.
        MemoryStats.collectMemoryInfo(context, eventBuilder.getPayload());
        String threadName;
        // A null thread leaves out the thread-name field, but thread stacks are still collected
        // with a null name.
        if (thread == null) {
            threadName = null;
        } else {
            threadName = thread.getName();
        }
        if (threadName != null) {
            eventBuilder.put(StringHelper.getString(""), threadName);
        }
        eventBuilder.put(StringHelper.getString(""), StackTraceUtils.getThreadStackTraces(threadName));
        return eventBuilder;
    }

    public EventBuilder putMap(Map<? extends String, ? extends String> map) {
        // A null map adds nothing; otherwise the values go into a new object under one key, and a
        // key that fails to insert is skipped while the rest continue.
        if (map != null) {
            JSONObject json = new JSONObject();
            for (String key : map.keySet()) {
                try {
                    json.put(key, map.get(key));
                } catch (JSONException e) {
                    mq.d(e);
                }
            }
            put(StringHelper.getString(""), json);
        }
        return this;
    }

    public EventBuilder setTypeAndMessage(int type, String message) {
        // Writes to payload directly, so a failure on the first key also skips the message.
        try {
            this.payload.put(StringHelper.getString(""), type);
            this.payload.put(StringHelper.getString(""), message);
        } catch (JSONException e) {
            mq.d(e);
        }
        return this;
    }

    public EventBuilder setTime(long time) {
        try {
            put(StringHelper.getString(""), Long.valueOf(time));
            // The formatter uses the default locale, so the text time varies with device settings
            // while the numeric time does not.
            put(StringHelper.getString(""), new SimpleDateFormat(StringHelper.getString(""), Locale.getDefault()).format(new Date(time)));
        } catch (Exception e) {
            mq.d(e);
        }
        return this;
    }

    public EventBuilder setNetworkInfo(NetworkInfo networkInfo) {
        put(StringHelper.getString(""), networkInfo.getParams());
        return this;
    }

    public EventBuilder setNetworkDetails(android.net.NetworkInfo networkInfo) {
        put(StringHelper.getString(""), networkInfo.getType());
        put(StringHelper.getString(""), networkInfo.getSubtype());
        return this;
    }

    public EventBuilder setNonEmpty(@NonNull String value) {
        if (!TextUtils.isEmpty(value)) {
            put(StringHelper.getString(""), value);
        }
        return this;
    }

    public EventBuilder setStringList(List<String> list) {
        // A null or empty list still writes an empty array, so the key is always present.
        JSONArray array = new JSONArray();
        if (list != null && !list.isEmpty()) {
            for (String item : list) {
                array.put(item);
            }
        }
        put(StringHelper.getString(""), array);
        return this;
    }

    public EventBuilder setCountMap(Map<String, Integer> map) {
        // Each entry becomes an object holding the key and its count, so {a=2} yields a
        // one-element array; a null map writes an empty array, and an exception leaves the key
        // unset.
        JSONArray array = new JSONArray();
        try {
            if (map == null) {
                this.payload.put(StringHelper.getString(""), array);
                return this;
            }
            for (String key : map.keySet()) {
                JSONObject entry = new JSONObject();
                entry.put(StringHelper.getString(""), key);
                entry.put(StringHelper.getString(""), map.get(key));
                array.put(entry);
            }
            this.payload.put(StringHelper.getString(""), array);
        } catch (Exception e) {
        }
        return this;
    }

    public EventBuilder setJson(JSONObject json) {
        put(StringHelper.getString(""), json);
        return this;
    }

    public JSONObject getPayload() {
        return this.payload;
    }

    /**
     * Shared write path: exceptions from JSONObject.put are logged instead of thrown, so chained
     * calls continue.
     */
    public void put(@NonNull String key, @Nullable Object value) {
        try {
            this.payload.put(key, value);
        } catch (Exception e) {
            LogUtils.logErrorThrowable(e);
        }
    }

    /**
     * Expects a non-null list; an empty one writes an empty array.
     */
    public EventBuilder setTagList(List<String> list) {
        JSONArray array = new JSONArray();
        for (String item : list) {
            array.put(item);
        }
        put(StringHelper.getString(""), array);
        return this;
    }

    public EventBuilder setLabels(Map<Integer, String> map) {
        // Integer keys become decimal strings, so {7=x} yields {"7":"x"}; a null or empty map adds
        // nothing.
        if (map != null && map.size() > 0) {
            JSONObject json = new JSONObject();
            for (Integer key : map.keySet()) {
                try {
                    json.put(String.valueOf(key), map.get(key));
                } catch (JSONException e) {
                    LogUtils.logErrorThrowable(e);
                }
            }
            try {
                this.payload.put(StringHelper.getString(""), json);
            } catch (JSONException e) {
                mq.d(e);
            }
        }
        return this;
    }
}
