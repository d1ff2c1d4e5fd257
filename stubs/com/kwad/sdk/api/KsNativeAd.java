// Stand-in for the Kuaishou ad SDK's native ad: the members the app calls; no SDK is present, so no native ad is ever loaded (no fill).
package com.kwad.sdk.api;

public interface KsNativeAd {
    String getVideoUrl();

    int getVideoWidth();
}
