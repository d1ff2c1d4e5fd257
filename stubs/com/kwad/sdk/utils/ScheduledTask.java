// Stand-in for the ad SDK's runnable base: runs doTask and keeps its errors from the thread
package com.kwad.sdk.utils;

import com.kwad.sdk.core.log.Logger2;

public abstract class ScheduledTask implements Runnable {
    public abstract void doTask();

    @Override
    public void run() {
        try {
            doTask();
        } catch (Throwable throwable) {
            Logger2.printStackTraceOnly(throwable);
        }
    }
}
