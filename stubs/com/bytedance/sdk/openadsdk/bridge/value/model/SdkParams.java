// Stand-in for the plug-in bridge's SDK parameters: holds the SDK's config values; the SDK never loads, so no load is counted.
package com.bytedance.sdk.openadsdk.bridge.value.model;

import android.util.SparseArray;

public class SdkParams {
    public final SparseArray<Object> values;

    public SdkParams(SparseArray<Object> values) {
        this.values = values;
    }

    public int getLoadCount() {
        return 0;
    }
}
