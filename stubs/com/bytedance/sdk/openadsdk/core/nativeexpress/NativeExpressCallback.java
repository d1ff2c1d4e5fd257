// Stand-in for the ad SDK's template load callback: told the template's text once it is loaded.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface NativeExpressCallback {
    void onLoaded(String result);
}
