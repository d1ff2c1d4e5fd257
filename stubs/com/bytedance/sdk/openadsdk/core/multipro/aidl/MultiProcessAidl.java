// Stand-in for the ad SDK's MultiProcessAidl: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class MultiProcessAidl {
    public java.lang.Object getBinder(int p0) { return null; }
}
