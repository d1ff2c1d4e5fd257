// Stand-in for the ad SDK's RequestHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.request;

public class RequestHelper {
}
