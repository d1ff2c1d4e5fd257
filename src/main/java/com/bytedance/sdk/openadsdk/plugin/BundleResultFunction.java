/*
 * Adapts an incoming SparseArray message into subclass callbacks. dispatch reads a return-type
 * code at key -99999987 and routes on it. Code -99999986 builds the plugin value set on first use,
 * caches it and returns its sparse array. Code 123101 passes the Bundle at index 0 to
 * handleBundle. Any other code, or null input, returns null.
 */
package com.bytedance.sdk.openadsdk.plugin;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

import app.download.core.ValueSetBuilder;

public abstract class BundleResultFunction extends Object implements Function {
    public PluginValueSet pluginValues;

    @Override
    public Object apply(Object data) {
        // The unchecked cast means a non-SparseArray argument throws ClassCastException.
        return dispatch((SparseArray) data);
    }

    public Object dispatch(SparseArray<Object> data) {
        if (data == null) {
            return null;
        }
        ValueSetBuilder.ValueSetImpl values = (ValueSetBuilder.ValueSetImpl) new ValueSetBuilder(data).build();
        final int rtnType = values.intValue(-99999987);
        values.objectValue(-99999985, Class.class);
        switch (rtnType) {
            case -99999986:
                if (pluginValues != null) {
                    return pluginValues.sparseArray();
                }
                // Caching makes every later request of this code return the same value set's
                // array.
                pluginValues = loadPluginValues();
                return pluginValues.sparseArray();
            case 123101:
                final Bundle receivedBundle = values.objectValue(0, Bundle.class);
                handleBundle(receivedBundle);
                return null;
        }
        return null;
    }

    private PluginValueSet loadPluginValues() {
        return ValueSetBuilder.create().build();
    }

    public abstract void handleBundle(Bundle receivedBundle);
}
