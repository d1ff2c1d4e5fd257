// Stand-in for the ad SDK's feed ad: never loaded, since the SDK stand-in fills no request.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
