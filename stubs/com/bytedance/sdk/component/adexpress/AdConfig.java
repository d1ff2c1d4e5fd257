// Stand-in for the ad SDK's AdConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress;

public class AdConfig {
    public static android.content.Context getContext() { return null; }
    public static int getSourceType() { return 0; }
    public static boolean isAppContextMode() { return false; }
    public static boolean isDynamicEnabled() { return false; }
    public static boolean isEnabled() { return false; }
    public static boolean isPreciseMode() { return false; }
}
