// Stand-in for the ad SDK's server addresses: there is no ad server here, so each address is empty.
package com.kwad.sdk;

public final class SdkUrls {
    private SdkUrls() {
    }

    public static String getTimestampedAdRequestUrl() {
        return "";
    }

    public static String getAdListRequestUrl() {
        return "";
    }
}
