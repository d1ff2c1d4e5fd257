// Stand-in for the ad SDK's NativeExpressCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressCallback {
}
