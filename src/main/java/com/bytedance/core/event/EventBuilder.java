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

    public EventBuilder(JSONObject jSONObject) {
        this.payload = jSONObject;
    }

    public EventBuilder() {
        this.payload = new JSONObject();
    }

    public static EventBuilder buildCrashEvent(long j, Context context, @Nullable Thread thread, @NonNull Throwable th) {
        long currentTimeMillis;
        if (j == 0) {
            currentTimeMillis = System.currentTimeMillis();
        } else {
            currentTimeMillis = j;
        }
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.put(StringHelper.getString(""), 1);
        eventBuilder.put(StringHelper.getString(""), StringHelper.getString(""));
        eventBuilder.put(StringHelper.getString(""), Long.valueOf(System.currentTimeMillis()));
        eventBuilder.put(StringHelper.getString(""), StackTraceUtils.toStackTraceString(th));
        eventBuilder.put(StringHelper.getString(""), Boolean.valueOf(StackTraceUtils.isOutOfMemory(th)));
        eventBuilder.put(StringHelper.getString(""), Long.valueOf(currentTimeMillis));
        eventBuilder.put(StringHelper.getString(""), MemoryStats.getProcessName(context));
        if (!MemoryStats.isMainProcess(context)) {
            eventBuilder.put(StringHelper.getString(""), 1);
        }
        MemoryStats.collectMemoryInfo(context, eventBuilder.getPayload());
        String str;
        if (thread == null) {
            str = null;
        } else {
            str = thread.getName();
        }
        if (str != null) {
            eventBuilder.put(StringHelper.getString(""), str);
        }
        eventBuilder.put(StringHelper.getString(""), StackTraceUtils.getThreadStackTraces(str));
        return eventBuilder;
    }

    public EventBuilder putMap(Map<? extends String, ? extends String> map) {
        if (map != null) {
            JSONObject jSONObject = new JSONObject();
            for (String str : map.keySet()) {
                try {
                    jSONObject.put(str, map.get(str));
                } catch (JSONException e) {
                    mq.d(e);
                }
            }
            put(StringHelper.getString(""), jSONObject);
        }
        return this;
    }

    public EventBuilder setTypeAndMessage(int i, String str) {
        try {
            this.payload.put(StringHelper.getString(""), i);
            this.payload.put(StringHelper.getString(""), str);
        } catch (JSONException e) {
            mq.d(e);
        }
        return this;
    }

    public EventBuilder setTime(long j) {
        try {
            put(StringHelper.getString(""), Long.valueOf(j));
            put(StringHelper.getString(""), new SimpleDateFormat(StringHelper.getString(""), Locale.getDefault()).format(new Date(j)));
        } catch (Exception e) {
            mq.d(e);
        }
        return this;
    }

    public EventBuilder setNetworkInfo(NetworkInfo networkInfo) {
        put(StringHelper.getString(""), networkInfo.getParams());
        return this;
    }

    public EventBuilder setNetworkDetails(android.net.NetworkInfo networkInfo2) {
        put(StringHelper.getString(""), networkInfo2.getType());
        put(StringHelper.getString(""), networkInfo2.getSubtype());
        return this;
    }

    public EventBuilder setNonEmpty(@NonNull String str) {
        if (!TextUtils.isEmpty(str)) {
            put(StringHelper.getString(""), str);
        }
        return this;
    }

    public EventBuilder setStringList(List<String> list) {
        JSONArray jSONArray = new JSONArray();
        if (list != null && !list.isEmpty()) {
            for (String str : list) {
                jSONArray.put(str);
            }
        }
        put(StringHelper.getString(""), jSONArray);
        return this;
    }

    public EventBuilder setCountMap(Map<String, Integer> map) {
        JSONArray jSONArray = new JSONArray();
        try {
            if (map == null) {
                this.payload.put(StringHelper.getString(""), jSONArray);
                return this;
            }
            for (String str : map.keySet()) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringHelper.getString(""), str);
                jSONObject.put(StringHelper.getString(""), map.get(str));
                jSONArray.put(jSONObject);
            }
            this.payload.put(StringHelper.getString(""), jSONArray);
        } catch (Exception e) {
        }
        return this;
    }

    public EventBuilder setJson(JSONObject jSONObject) {
        put(StringHelper.getString(""), jSONObject);
        return this;
    }

    public JSONObject getPayload() {
        return this.payload;
    }

    public void put(@NonNull String str, @Nullable Object obj) {
        try {
            this.payload.put(str, obj);
        } catch (Exception e) {
            LogUtils.logErrorThrowable(e);
        }
    }

    public EventBuilder setTagList(List<String> list) {
        JSONArray jSONArray = new JSONArray();
        for (String str : list) {
            jSONArray.put(str);
        }
        put(StringHelper.getString(""), jSONArray);
        return this;
    }

    public EventBuilder setLabels(Map<Integer, String> map) {
        if (map != null && map.size() > 0) {
            JSONObject jSONObject = new JSONObject();
            for (Integer num : map.keySet()) {
                try {
                    jSONObject.put(String.valueOf(num), map.get(num));
                } catch (JSONException e) {
                    LogUtils.logErrorThrowable(e);
                }
            }
            try {
                this.payload.put(StringHelper.getString(""), jSONObject);
            } catch (JSONException e2) {
                mq.d(e2);
            }
        }
        return this;
    }
}
