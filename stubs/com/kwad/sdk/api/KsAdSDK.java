// Stand-in for the Kuaishou ad SDK's entry point: no SDK is present, so its version is empty and it is never initialised.
package com.kwad.sdk.api;

public class KsAdSDK {

    public static String getSDKVersion() {
        return "";
    }

    public static boolean haseInit() {
        return false;
    }

    /**
     * In this stub, each call gives a new manager, never null, unlike the Kuaishou SDK, which
     * returns its own load manager.
     */
    public static KsLoadManager getLoadManager() {
        return new KsLoadManager() {
        };
    }
}
