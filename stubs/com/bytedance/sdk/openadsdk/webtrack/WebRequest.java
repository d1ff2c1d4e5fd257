// Stand-in for the ad SDK's WebRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.webtrack;

public class WebRequest {
}
