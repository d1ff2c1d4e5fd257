// Stand-in for the ad SDK's lazy start-up: marks the SDK started the first time it is asked; nothing else is set up.
package com.bytedance.sdk.openadsdk.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkInitializer {
    private static final AtomicBoolean INITIALIZED = new AtomicBoolean();

    public static void ensureInitialized() {
        INITIALIZED.compareAndSet(false, true);
    }
}
