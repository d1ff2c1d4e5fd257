// Stand-in for the ad SDK's Zeus: called members only, plain values (no ad, no fill).
package com.bytedance.pangle;

public class Zeus {
    public static com.bytedance.pangle.Zeus.AppApplication getAppApplication() { return null; }
    public static com.bytedance.pangle.plugin.Plugin getPlugin(java.lang.String p0) { return null; }
    public static boolean hasInit() { return false; }
    public static boolean loadPlugin(java.lang.String p0) { return false; }
    public static void registerPluginStateListener(com.bytedance.pangle.ZeusPluginStateListener p0) {}
    public static class AppApplication {
        public com.bytedance.pangle.Zeus.AppApplication.ApplicationInfo getApplicationInfo() { return null; }
        public com.bytedance.pangle.Zeus.AppApplication.PackageManager getPackageManager() { return null; }
        public java.lang.Object getPackageName() { return null; }
        public com.bytedance.pangle.Zeus.AppApplication.Resources getResources() { return null; }
        public static class ApplicationInfo {
            public java.lang.String nativeLibraryDir;
        }
        public static class PackageManager {
            public java.lang.Object getPackageInfo(java.lang.Object p0, int p1) { return null; }
        }
        public static class Resources {
            public int getIdentifier(java.lang.String p0, java.lang.String p1, java.lang.Object p2) { return 0; }
        }
    }
}
