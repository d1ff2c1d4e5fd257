// Stand-in for the ad SDK's CallbackPolicy, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.common;

/** How a callback is handled; callbacks take the default unless they say otherwise (AdTypeResolver picks one by device). */
public enum CallbackPolicy {
    DEFAULT,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    OTHER
}
