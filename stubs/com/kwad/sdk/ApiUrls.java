// Stand-in for the ad SDK's server addresses: none here
package com.kwad.sdk;

public final class ApiUrls {
    private ApiUrls() {
    }

    public static String getApiHost() {
        return "";
    }
}
