/*
 * Holds two longs and two ints, and writes them into a caller's JSONObject when a_ runs; a null
 * target is ignored, and failures go to mq.d.
 */
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class tt implements c {
    public long d;
    public long hc;
    public int b;
    public int c;
    @Override
    public void a_(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), hc);
            json.put(StringHelper.getString(""), b);
            json.put(StringHelper.getString(""), c);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
    /**
     * hc(int) sets b and hc(long) sets hc, so hc(10) and hc(10L) change different fields.
     */
    public void hc(int progress) {
        this.b = progress;
    }
    /**
     * d(int) sets c and d(long) sets d.
     */
    public void d(int total) {
        this.c = total;
    }
    public void d(long startTime) {
        this.d = startTime;
    }
    public void hc(long endTime) {
        this.hc = endTime;
    }
}
