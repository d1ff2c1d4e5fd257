// Stand-in for the ad SDK's RemoteTrackerListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.multipro.aidl.listener;

public class RemoteTrackerListener {
    public RemoteTrackerListener(com.bytedance.sdk.openadsdk.core.mk.tracking.TrackerCallback p0) {}
    public RemoteTrackerListener() {}
}
