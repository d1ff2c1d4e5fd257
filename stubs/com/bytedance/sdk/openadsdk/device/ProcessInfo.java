// Stand-in for the ad SDK's ProcessInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.device;

public class ProcessInfo {
    public static java.lang.Object getProcessName() { return null; }
}
