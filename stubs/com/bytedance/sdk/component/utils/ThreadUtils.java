// Stand-in for the ad SDK's ThreadUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class ThreadUtils {
    public static android.os.Handler getBackgroundHandler() { return null; }
    public static android.os.Handler getDefaultHandler() { return null; }
    public java.lang.Object getHandler() { return null; }
    public static java.lang.Object getHandlerThread() { return null; }
    public static java.lang.Object getLogicHandler() { return null; }
    public static java.lang.Object getMainHandler() { return null; }
}
