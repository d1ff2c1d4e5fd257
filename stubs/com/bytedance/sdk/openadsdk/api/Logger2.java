// Stand-in for the ad SDK's Logger2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.api;

public class Logger2 {
    public static void log(java.lang.String p0) {}
    public static void logException(android.os.RemoteException p0) {}
    public static void logException(java.lang.Exception p0) {}
    public static void logThrowable(java.lang.Throwable p0) {}
    public static void logMessage(java.lang.String p0, java.lang.String p1) {}
}
