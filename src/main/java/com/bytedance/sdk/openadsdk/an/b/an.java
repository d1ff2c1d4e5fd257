/*
 * Holds two long values, filled by d and hc, and writes both into a JSONObject supplied by the
 * caller when a_ is called.
 */
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class an implements c {
    public long d;
    public long hc;
    @Override
    public void a_(JSONObject json) {
        // A null target is ignored, so nothing is written and no error is reported.
        if (json == null) {
            return;
        }
        try {
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), hc);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
    public void d(long startTime) {
        this.d = startTime;
    }
    public void hc(long endTime) {
        this.hc = endTime;
    }
}
