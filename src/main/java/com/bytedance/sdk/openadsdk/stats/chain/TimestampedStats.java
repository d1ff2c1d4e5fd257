/*
 * Lets the next stats object in the chain fill the JSON first, then stamps it with the current
 * time in milliseconds, so the stamp replaces any value the chain stored under the same key.
 */
package com.bytedance.sdk.openadsdk.stats.chain;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class TimestampedStats implements ChainedStats {

    public ChainedStats next;

    @Override
    public void fillJson(JSONObject json) throws JSONException {
        if (next != null) {
            this.next.fillJson(json);
        }
        json.put(StringHelper.getString(""), System.currentTimeMillis());
    }
}
