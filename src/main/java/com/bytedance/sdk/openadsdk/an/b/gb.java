/*
 * Holds two longs, an int and an optional map of extra entries, and writes them into a caller's
 * JSONObject. The extra entries are copied first and the three fixed values after, so a fixed key
 * overwrites an extra entry with the same name.
 */
package com.bytedance.sdk.openadsdk.an.b;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class gb implements c {
    public long d;
    public long hc;
    public Map<String, Object> c;
    public int b;
    @Override
    public void a_(JSONObject json) {
        if (json == null) {
            return;
        }
        if (c != null) {
            // Each entry has its own try, so one entry that put rejects is passed to mq.d and the
            // remaining entries are still copied.
            for (Map.Entry<String, Object> item : c.entrySet()) {
                try {
                    json.put(item.getKey(), item.getValue());
                } catch (Throwable e) {
                    com.bytedance.sdk.component.utils.mq.d(e);
                }
            }
        }
        // Runs even when some map entries failed; a failure here skips only the fixed keys after
        // it.
        try {
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), hc);
            json.put(StringHelper.getString(""), b);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
    public void d(int level) {
        this.b = level;
    }
    public void d(long startTime) {
        this.d = startTime;
    }
    public void d(Map<String, Object> extras) {
        this.c = extras;
    }
    public void hc(long endTime) {
        this.hc = endTime;
    }
}
