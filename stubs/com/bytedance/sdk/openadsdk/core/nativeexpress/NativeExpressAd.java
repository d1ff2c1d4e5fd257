// Stand-in for the ad SDK's express ad that a template action sets a value on: the list overlay is one.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface NativeExpressAd {
    void applyActionValue(int value);
}
