// Stand-in for the live-streaming metrics library's entry method of a live room.
package com.bytedance.android.metrics;

import java.util.Locale;

public enum EnterMethod {
    LIVE_CARD,
    LIVE_CELL,
    NO_VALUE;

    /** The constant's name in lower case, as the metrics take it. */
    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
