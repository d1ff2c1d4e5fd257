// Stand-in for the ad SDK's MemoryStats: called members only, plain values (no ad, no fill).
package com.bytedance.app.system;

public class MemoryStats {
    public static void collectMemoryInfo(android.content.Context p0, org.json.JSONObject p1) {}
    public static java.lang.Object getProcessName(android.content.Context p0) { return null; }
    public static boolean isMainProcess(android.content.Context p0) { return false; }
    public static boolean isStubbed(android.content.Context p0) { return false; }
    public static android.app.ActivityManager.ProcessErrorStateInfo waitForProcessError(android.content.Context p0, int p1) { return null; }
}
