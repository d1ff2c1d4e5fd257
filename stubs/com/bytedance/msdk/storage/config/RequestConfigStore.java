// Stand-in for the mediation SDK's request config store under this name: the request settings of
// com.bytedance.msdk.config3.SdkConfig (request limit and request lifetime).
package com.bytedance.msdk.storage.config;

import com.bytedance.msdk.config3.SdkConfig;

import org.json.JSONObject;

public class RequestConfigStore {
    private static final RequestConfigStore INSTANCE = new RequestConfigStore();

    public static RequestConfigStore getInstance() {
        return INSTANCE;
    }

    public void update(JSONObject config) {
        SdkConfig.getInstance().save(config);
    }

    public long getCacheTtl() {
        return SdkConfig.getInstance().getTimeoutMillis();
    }

    public int getRequestLimit() {
        return SdkConfig.getInstance().getRequestLimit();
    }
}
