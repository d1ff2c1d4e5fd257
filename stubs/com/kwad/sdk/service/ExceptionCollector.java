// Stand-in for the ad SDK's exception collector: there is no ad server here, so each exception is written to the log only
package com.kwad.sdk.service;

import com.kwad.sdk.core.log.Logger2;

public final class ExceptionCollector {
    private ExceptionCollector() {
    }

    public static void gatherException(Throwable throwable) {
        Logger2.printStackTraceOnly(throwable);
    }
}
