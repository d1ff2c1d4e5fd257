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
