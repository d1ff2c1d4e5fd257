/*
 * Packs an InitConfig into a PluginValueSet with fixed integer keys and returns its sparse array
 * through the plugin function call. When config is null, buildValueSet puts defaults for all seven
 * entries instead: an empty map, 0 and empty strings.
 */
package com.bytedance.msdk.ads.report;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.bridge.PluginFunction;
import com.bytedance.sdk.openadsdk.mediation.init.config.custom.data.InitConfig;

import java.util.HashMap;
import java.util.Map;

import app.download.core.ValueSetBuilder;

public class AdConfigValueSet extends PluginFunction {
    
    public InitConfig config;

    public AdConfigValueSet(InitConfig config) {
        this.config = config;
    }

    @Override
    public <T> T applyFunction(int what, PluginValueSet valueSet, Class<T> _return) {
        // Only this one request code is answered, and each call builds a fresh value set; any
        // other code returns null, so callers must check the result.
        if (what == -99999986) {
            return (T)buildValueSet().sparseArray();
        }
        return null;
    }

    public PluginValueSet buildValueSet() {
        ValueSetBuilder builder = ValueSetBuilder.create();

        // The map and the strings go straight into builder.values, so nulls from the getters are
        // stored as they are; only the int uses a typed putter.
        Map<String, Object> extraMap = config != null ? config.getExtraMap() : new HashMap<>();
        builder.values.put(8468, extraMap);

        int isChildDirected = config != null ? config.getChildDirected() : 0;
        builder.putInt(8469, isChildDirected);

        String appId = config != null ? config.getAppId() : "";
        builder.values.put(8470, appId);

        String appName = config != null ? config.getAppName() : "";
        builder.values.put(8471, appName);

        String userId = config != null ? config.getUserId() : "";
        builder.values.put(8472, userId);

        String keywords = config != null ? config.getKeywords() : "";
        builder.values.put(8473, keywords);

        String customData = config != null ? config.getCustomData() : "";
        builder.values.put(8474, customData);

        return builder.build();
    }
}
