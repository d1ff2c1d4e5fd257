// Stand-in for the live-streaming metrics library's action type of a live event.
package com.bytedance.android.metrics;

public enum ActionType {
    CLICK
}
