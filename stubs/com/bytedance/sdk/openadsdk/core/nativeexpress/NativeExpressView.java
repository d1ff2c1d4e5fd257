// Stand-in for the ad SDK's express ad view: no express view is drawn here; only the least time between two of its
// progress callbacks is read.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressView {
    /** Milliseconds after which a progress callback counts as a first one again. */
    public static final long CALLBACK_INTERVAL = 1000L;
}
