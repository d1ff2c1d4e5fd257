// Stand-in for the event tracker's retry record: one event waiting to be sent again.
package com.bytedance.sdk.component.tracker.impl.retry;

import org.json.JSONObject;

public class CacheEntry {
    private final String id;
    private final String url;
    private final boolean randomize;
    private int retryCount;
    private final JSONObject args;
    private final int encrypt;

    public CacheEntry(String id, String url, boolean randomize, int retryCount, JSONObject args, int encrypt) {
        this.id = id;
        this.url = url;
        this.randomize = randomize;
        this.retryCount = retryCount;
        this.args = args;
        this.encrypt = encrypt;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean shouldRandomize() {
        return randomize;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public JSONObject getArgs() {
        return args;
    }
}
