/*
 * Exposes a PrivacyConfig as a PluginValueSet with five integer-keyed entries. It is reachable
 * three ways: applyFunction for one request code, toSparseArray, and Supplier.get, which delegates
 * to toSparseArray. Each getter falls back when settings is null.
 */
package com.bytedance.msdk.ads.report;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.bridge.PluginFunction;
import com.bytedance.sdk.openadsdk.mediation.init.config.custom.data.PrivacyConfig;

import java.util.List;
import java.util.function.Supplier;

import app.download.core.ValueSetBuilder;

public class PrivacyValueSet extends PluginFunction implements Supplier<Object> {
    public PrivacyConfig settings;

    public PrivacyValueSet(PrivacyConfig settings) {
        this.settings = settings;
    }

    public List<String> getAllowedAdapters() {
        // With no settings both adapter lists are null, and buildValueSet stores those nulls
        // unchanged.
        return settings != null ? settings.getAllowedAdapters() : null;
    }

    @Override
    public <T> T applyFunction(int what, PluginValueSet valueSet, Class<T> _return) {
        // Only this request code builds the set; any other code returns null.
        if (what == -99999986) {
            return (T)buildValueSet().sparseArray();
        }
        return null;
    }

    public List<String> getDisallowedAdapters() {
        return settings != null ? settings.getDisallowedAdapters() : null;
    }


    public boolean isDataCollectionAllowed() {
        // Without settings, data collection is refused, while personalization and ads below
        // default to allowed.
        return settings != null ? settings.isDataCollectionAllowed() : false;
    }

    public boolean isPersonalized() {
        return settings != null ? settings.isPersonalized() : true;
    }

    public boolean isAdAllowed() {
        return settings != null ? settings.isAdAllowed() : true;
    }

    public PluginValueSet buildValueSet() {
        ValueSetBuilder builder = ValueSetBuilder.create();

        List<String> allowAdapters = getAllowedAdapters();
        // Lists go straight into builder.values; the three booleans use the typed putter.
        builder.values.put(8476, allowAdapters);

        List<String> disallowAdapters = getDisallowedAdapters();
        builder.values.put(8477, disallowAdapters);

        boolean isPersonalized = isPersonalized();
        builder.putBoolean(8478, isPersonalized);

        boolean isDataCollectionAllowed = isDataCollectionAllowed();
        builder.putBoolean(8027, isDataCollectionAllowed);

        boolean isAdAllowed = isAdAllowed();
        builder.putBoolean(8028, isAdAllowed);

        return builder.build();
    }

    public SparseArray<Object> toSparseArray() {
        PluginValueSet valueSet = buildValueSet();
        // Guards a null result from build before reading its sparse array, so get can return null.
        return valueSet != null ? valueSet.sparseArray() : null;
    }

    @Override
    public Object get() {
        return toSparseArray();
    }
}
