// Stand-in for the ad SDK's PointRecord: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.touch.model;

public class PointRecord {
}
