// Stand-in for the ad mediation SDK's DispatchAdSdkInitializerHolder: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.init;

public class DispatchAdSdkInitializerHolder {
    public static com.bytedance.sdk.openadsdk.core.z_2 getCsjLoader(android.content.Context p0) { return null; }
}
