// Stand-in for the ad SDK's event-cache metric kinds.
package com.bytedance.sdk.component.cache.impl.util;

public enum MetricType {
    EMPTY_CONTENT,
    UPLOAD_STARTED,
    UPLOAD_FAILED,
    SINGLE_UPLOAD_FINISHED;

    public int value() {
        return ordinal();
    }
}
