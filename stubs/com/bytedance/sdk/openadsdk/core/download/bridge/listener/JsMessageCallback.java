// Stand-in for the ad SDK's JsMessageCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.bridge.listener;

public class JsMessageCallback {
}
