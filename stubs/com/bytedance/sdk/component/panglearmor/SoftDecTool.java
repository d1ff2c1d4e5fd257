// Stand-in for the ad SDK's SoftDecTool: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor;

public class SoftDecTool {
    public static long getInstallTimeSeconds() { return 0; }
    public static android.content.SharedPreferences getSharedPreferences(java.lang.String p0) { return null; }
}
