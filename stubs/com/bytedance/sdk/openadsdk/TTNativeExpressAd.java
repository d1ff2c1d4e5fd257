// Stand-in for the ad SDK's express ad: never loaded, since the SDK stand-in fills no request.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}
