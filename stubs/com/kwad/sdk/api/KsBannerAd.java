// Stand-in for the ad SDK's banner ad API
package com.kwad.sdk.api;

public interface KsBannerAd {
}
