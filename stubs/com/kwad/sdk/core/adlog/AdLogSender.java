// Stand-in for the ad SDK's ad log sender: there is no ad server here, so queued logs are not sent again.
package com.kwad.sdk.core.adlog;

public final class AdLogSender {
    private AdLogSender() {
    }

    public static void flushRetryQueue() {
    }
}
