// Stand-in for the ad SDK's video play settings API
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
}
