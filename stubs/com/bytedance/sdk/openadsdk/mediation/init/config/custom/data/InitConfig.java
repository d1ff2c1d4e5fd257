// Stand-in for the mediation SDK's custom init config that the host app hands in: its values, empty unless set.
package com.bytedance.sdk.openadsdk.mediation.init.config.custom.data;

import java.util.HashMap;
import java.util.Map;

public class InitConfig {
    public Map<String, Object> extraMap = new HashMap<>();
    public int childDirected;
    public String appId = "";
    public String appName = "";
    public String userId = "";
    public String keywords = "";
    public String customData = "";

    public Map<String, Object> getExtraMap() {
        return extraMap;
    }

    public int getChildDirected() {
        return childDirected;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getUserId() {
        return userId;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getCustomData() {
        return customData;
    }
}
