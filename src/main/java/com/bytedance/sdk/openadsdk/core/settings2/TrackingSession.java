/*
 * A mutable session record. Each new instance gets a random sessionId, creation and update
 * timestamps from System.currentTimeMillis(), and a KeyValueStore from CacheFactory. copy()
 * carries over the status, events, version, timing fields and sequence. saveLong() and remove()
 * write or clear a long in that store under a prefixed key.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.os.Bundle;

import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;
import com.bytedance.sdk.openadsdk.core.appenv.AppEnvUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class TrackingSession {
    public String sessionId = AppEnvUtils.randomUuid();
    public int status = -1;
    public JSONArray events = null;
    public int version = 1;
    public long createTime = System.currentTimeMillis();
    public long totalDuration;
    public long firstTime;
    public long lastTime;
    public int sequence = -1;
    public String type;
    public Bundle extras;
    /**
     * The store is fetched once per instance at construction. saveLong and remove silently do
     * nothing if it is null.
     */
    public KeyValueStore cache = CacheFactory.getStore("");
    public int retryCount;
    public long updateTime = System.currentTimeMillis();
    public JSONObject payload = null;
    public int eventCount;

    /**
     * The copy is created with new, so it gets its own fresh sessionId, updateTime and cache.
     * createTime is then overwritten with the original's value. events is the same JSONArray
     * object, so appending to one shows in the other. type, extras, retryCount, payload and
     * eventCount are not carried over.
     */
    public TrackingSession copy() {
        TrackingSession self = new TrackingSession();
        self.status = status;
        self.events = events;
        self.version = version;
        self.createTime = createTime;
        self.totalDuration = totalDuration;
        self.firstTime = firstTime;
        self.lastTime = lastTime;
        self.sequence = sequence;
        return self;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The write happens only when cache is true, the store exists and key is non-null. The stored
     * key is a fixed prefix from StringHelper followed by key, so saveLong and remove address the
     * same entry for the same key.
     */
    public void saveLong(String key, long value, boolean cache) {
        if (cache && this.cache != null && key != null) {
            this.cache.putLong(StringHelper.getString("DHREWA==") + key, value);
        }
    }

    public void remove(String key, boolean cache) {
        if (cache && this.cache != null && key != null) {
            this.cache.remove(StringHelper.getString("DHREWA==") + key);
        }
    }

    public String getSessionId() {
        return this.sessionId;
    }
}
