// Stand-in for the ad SDK's WebRequestInterceptor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.intercept;

public class WebRequestInterceptor {
}
