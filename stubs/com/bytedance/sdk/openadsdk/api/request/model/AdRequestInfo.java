// Stand-in for the ad SDK's AdRequestInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api.request.model;

public class AdRequestInfo {
}
