// Stand-in for the ad SDK's PointRecord: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.touch.model;

public class PointRecord {
    public java.lang.Object force;
    public java.lang.Object phase;
    public java.lang.Object radius;
    public java.lang.String timestamp;
}
