// Stand-in for the live-streaming metrics library's entry method of a live room.
package com.bytedance.android.metrics;

public enum EnterMethod {
    LIVE_CARD,
    LIVE_CELL,
    NO_VALUE
}
