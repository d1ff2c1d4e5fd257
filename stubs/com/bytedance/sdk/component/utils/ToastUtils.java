// Stand-in for the ad SDK's ToastUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class ToastUtils {
    public static android.widget.Toast makeToast(android.content.Context p0, java.lang.String p1, int p2, int p3, int p4, int p5) { return null; }
    public static void show(android.content.Context p0, java.lang.String p1, int p2) {}
    public static void showToast(android.content.Context p0, java.lang.String p1, int p2, int p3, int p4, int p5) {}
}
