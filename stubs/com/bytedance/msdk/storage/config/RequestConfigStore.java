// Stand-in for the mediation SDK's request config store: the request settings last handed in; without them the cache
// lifetime and the request limit are 0 (none).
package com.bytedance.msdk.storage.config;

import org.json.JSONObject;

public class RequestConfigStore {
    private static final RequestConfigStore INSTANCE = new RequestConfigStore();
    private volatile JSONObject config;
    private volatile long cacheTtl;
    private volatile int requestLimit;

    public static RequestConfigStore getInstance() {
        return INSTANCE;
    }

    public void update(JSONObject config) {
        this.config = config;
    }

    public JSONObject getConfig() {
        return config;
    }

    public long getCacheTtl() {
        return cacheTtl;
    }

    public int getRequestLimit() {
        return requestLimit;
    }
}
