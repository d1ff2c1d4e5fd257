// Stand-in for the ad mediation SDK's ThreadRunner: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class ThreadRunner {
    public static java.lang.Object getAndroidId() { return null; }
    public static java.lang.Object getBootTime() { return null; }
    public static java.lang.Object getBrand() { return null; }
    public static java.lang.Object getCarrier() { return null; }
    public static java.lang.Object getConnectionType() { return null; }
    public static java.lang.Object getCpuAbi() { return null; }
    public static java.lang.Object getDensity() { return null; }
    public static java.lang.Object getDeviceId() { return null; }
    public static java.lang.Object getDeviceType() { return null; }
    public static java.lang.Object getLanguage() { return null; }
    public static java.lang.Object getManufacturer() { return null; }
    public static java.lang.Object getModel() { return null; }
    public static java.lang.Object getNetworkType() { return null; }
    public static java.lang.Object getOsVersion() { return null; }
    public static java.lang.Object getPlatform() { return null; }
    public static java.lang.Object getReportExtra() { return null; }
    public static java.lang.Object getReportHeader() { return null; }
    public static java.lang.Object getRomVersion() { return null; }
    public static java.lang.Object getScreenHeight() { return null; }
    public static java.lang.Object getScreenWidth() { return null; }
    public static java.lang.Object getTimezone() { return null; }
    public static java.lang.Object getUpdateTime() { return null; }
    public static java.lang.Object getUserAgent() { return null; }
    public static boolean isValid(android.content.Context p0) { return false; }
}
