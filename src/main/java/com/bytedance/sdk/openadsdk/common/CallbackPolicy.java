package com.bytedance.sdk.openadsdk.common;

/** How a callback is handled; callbacks take the default unless they say otherwise. */
public enum CallbackPolicy {
    DEFAULT
}
