/*
 * Holds one long and one boolean, filled by the two d overloads, and writes both into a caller's
 * JSONObject when a_ runs.
 */
package com.bytedance.sdk.openadsdk.an.b;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class cb implements c {
    public long d;
    public boolean hc;
    @Override
    public void a_(JSONObject json) {
        if (json == null) {
            return;
        }
        // A failure here goes to mq.d, and any key written before it stays in json.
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
    /**
     * Chosen over d(long) only for a boolean argument; an int argument widens to long and picks
     * the other overload.
     */
    public void d(boolean enabled) {
        this.hc = enabled;
    }
}
