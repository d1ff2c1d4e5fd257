// Stand-in for the ad SDK's VideoEventModel: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.analytics.model;

public class VideoEventModel {
}
