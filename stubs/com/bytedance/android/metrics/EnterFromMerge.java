// Stand-in for the live-streaming metrics library's entry source of a live room: which ad type it was entered from.
package com.bytedance.android.metrics;

import java.util.Locale;

public enum EnterFromMerge {
    AD_UNION_EXCITATION,
    AD_UNION_INSERT,
    AD_UNION_FEED,
    AD_UNION_DRAW,
    NO_VALUE;

    /** The constant's name in lower case, as the metrics take it. */
    public String lowerName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
