// Stand-in for the ad SDK's shared thread pools: one cached pool under each name its callers use
package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GlobalThreadPools {
    private static final ExecutorService SHARED = Executors.newCachedThreadPool();

    private GlobalThreadPools() {
    }

    public static ExecutorService getSharedExecutor() {
        return SHARED;
    }

    public static ExecutorService getExecutor() {
        return SHARED;
    }

    public static ExecutorService ID() {
        return SHARED;
    }

    public static ExecutorService IH() {
        return SHARED;
    }
}
