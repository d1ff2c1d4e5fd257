/*
 * Holds two longs and an int, and writes them into a caller's JSONObject in field order when a_
 * runs. A null target is ignored, and failures go to mq.d.
 */
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class k implements c {
    public long d;
    public int hc;
    public long b;
    @Override
    public void a_(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), hc);
            json.put(StringHelper.getString(""), b);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
    /**
     * d(7) sets hc and d(7L) sets d.
     */
    public void d(int errorCode) {
        this.hc = errorCode;
    }
    public void d(long startTime) {
        this.d = startTime;
    }
    /**
     * Sets b, not hc, because hc is the int field filled by d(int).
     */
    public void hc(long endTime) {
        this.b = endTime;
    }
}
