// Stand-in for the ad SDK's listener helper: tells a listener, when there is one, how a download goes
package com.kwad.sdk.export.proxy;

public final class AdHttpResponseHelper {
    private AdHttpResponseHelper() {
    }

    public static void notifyResponseStart(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseStart();
        }
    }

    public static boolean notifyResponseProgress(AdHttpResponseListener listener, long received, long total) {
        return listener != null && listener.onResponseProgress(received, total);
    }

    public static void notifyResponseEnd(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseEnd();
        }
    }
}
