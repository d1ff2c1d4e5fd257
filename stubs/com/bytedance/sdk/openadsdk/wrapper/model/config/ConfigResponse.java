// Stand-in for the ad SDK's settings response: the values it carries by name.
package com.bytedance.sdk.openadsdk.wrapper.model.config;

import java.util.HashMap;
import java.util.Map;

public class ConfigResponse {
    public final Map<String, Object> values = new HashMap<>();

    public Map<String, Object> getValues() {
        return values;
    }

    // Which parts the response carries: none, as no settings are fetched here.
    public boolean hasPrimary() {
        return false;
    }

    public boolean hasSecondary() {
        return false;
    }

    public boolean hasTertiary() {
        return false;
    }

    public boolean hasQuaternary() {
        return false;
    }

    public boolean isStrict() {
        return false;
    }

    // The device id that the host hands in: none here.
    public String getDeviceId() {
        return null;
    }

    // Whether downloads stay in the app's internal storage: no settings say so here.
    public boolean useInternalStorage() {
        return false;
    }

    // Whether downloaded apps' images may be shown: no settings say no here.
    public boolean isImageShowEnabled() {
        return true;
    }
}
