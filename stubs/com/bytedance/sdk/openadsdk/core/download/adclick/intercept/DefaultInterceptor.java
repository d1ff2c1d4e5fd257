// Stand-in for the ad SDK's DefaultInterceptor: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download.adclick.intercept;

public class DefaultInterceptor {
}
