/*
 * Keeps one shared set of tuning values (an on/off flag, a short and a long interval in
 * milliseconds, and three counts), created lazily by getInstance and replaced as a whole by update
 * from a JSON object.
 */
package com.bytedance.sdk.component.panglearmor.config;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class ArmorConfig {

    public static ArmorConfig instance;
    public boolean enabled = false;
    public long shortIntervalMs = 3 * 60 * 1000;
    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, or twelve hours, is small enough to compute in int
     * before widening to long; the short interval above is 180,000 ms.
     */
    public long longIntervalMs = 12 * 60 * 60 * 1000;
    public long retryCount = 3L;
    public long sampleCount = 30L;
    public long minCount = 15L;

    public static ArmorConfig getInstance() {
        if (instance == null) {
            synchronized (ArmorConfig.class) {
                if (instance == null) {
                    instance = new ArmorConfig();
                }
            }
        }
        return instance;
    }

    public long getSampleCount() {
        return sampleCount;
    }

    public long getLongIntervalMs() {
        return longIntervalMs;
    }

    public long getShortIntervalMs() {
        return shortIntervalMs;
    }

    public long getMinCount() {
        return minCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getRetryCount() {
        return retryCount;
    }

    public synchronized void update(JSONObject json) {
        // Null input, or input whose text is empty, keeps every value. Otherwise any key missing
        // from the JSON resets its field to the default instead of keeping the current value.
        if (json == null || json.toString().isEmpty()) {
            return;
        }
        this.enabled = json.optBoolean(StringHelper.getString(""), false);
        this.shortIntervalMs = json.optLong(StringHelper.getString(""), 3 * 60 * 1000);
        this.longIntervalMs = json.optLong(StringHelper.getString(""), 12 * 60 * 60 * 1000);
        this.retryCount = json.optLong(StringHelper.getString(""), 3L);
        this.sampleCount = json.optLong(StringHelper.getString(""), 30L);
        this.minCount = json.optLong(StringHelper.getString(""), 15L);
    }
}
