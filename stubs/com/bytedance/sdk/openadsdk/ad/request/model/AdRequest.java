// Stand-in for the ad SDK's AdRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.ad.request.model;

public class AdRequest {
}
