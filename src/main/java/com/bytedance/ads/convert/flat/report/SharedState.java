package com.bytedance.ads.convert.flat.report;

/**
 * Holds a string value shared across the SDK at runtime.
 */
public final class SharedState {

    public static final SharedState instance = new SharedState();

    public static String value;
}
