// Stand-in for the ad SDK's Zeus: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class Zeus {
    public static com.bytedance.pangle.Zeus.AppApplication getAppApplication() { return null; }
    public static com.bytedance.pangle.plugin.Plugin getPlugin(java.lang.String p0) { return null; }
    public static boolean hasInit() { return false; }
    public static boolean loadPlugin(java.lang.String p0) { return false; }
    public static class AppApplication {
        public java.lang.Object getApplicationInfo() { return null; }
        public java.lang.Object getPackageManager() { return null; }
        public java.lang.Object getPackageName() { return null; }
        public java.lang.Object getResources() { return null; }
    }
}
