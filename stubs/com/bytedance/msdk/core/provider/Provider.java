// Stand-in for the ad SDK's Provider, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.core.provider;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * An ad network provider: its names, its switch, and the converter that hands values across the bridge.
 */
public interface Provider {
    Function<SparseArray<Object>, Object> createConverter();

    Function<SparseArray<Object>, Object> getConverter();

    void setConverter(Function<SparseArray<Object>, Object> converter);

    String getChannel();

    String getKey();

    void setKey(String key);

    String getLabel();

    String getScene();

    String getSdkName();

    boolean isEnabled();
}
