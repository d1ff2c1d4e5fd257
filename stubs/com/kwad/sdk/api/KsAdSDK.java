// Stand-in for the Kuaishou ad SDK's entry point: no SDK is present, so its version is empty.
package com.kwad.sdk.api;

public class KsAdSDK {

    public static String getSDKVersion() {
        return "";
    }
}
