// Stand-in for the ad SDK's ResourcesUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class ResourcesUtils {
    public static void applyDrawable(android.content.Context p0, java.lang.String p1, android.widget.ImageView p2) {}
    public static void applyDrawable(android.content.Context p0, java.lang.String p1, android.widget.LinearLayout p2) {}
    public static void applyDrawable(android.content.Context p0, java.lang.String p1, android.widget.RelativeLayout p2) {}
    public static java.lang.Object getColor(android.content.Context p0, java.lang.String p1) { return null; }
    public static android.content.res.Resources getResources(android.content.Context p0) { return null; }
    public static java.lang.CharSequence getString(android.content.Context p0, java.lang.String p1) { return null; }
    public static void getStringId(android.content.Context p0, java.lang.String p1) {}
}
