/*
 * Record built with a string and a long. a_ writes both and then calls the inherited
 * d(JSONObject), which adds player values only when a player was set.
 */
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class tc extends d {
    public String d;
    public long hc;
    public tc(String adId, long loadTime) {
        this.d = adId;
        this.hc = loadTime;
    }
    @Override
    public void a_(JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            json.put(StringHelper.getString(""), d);
            json.put(StringHelper.getString(""), hc);
            // Skipped if either put above throws; the failure goes to mq.d.
            d(json);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
}
