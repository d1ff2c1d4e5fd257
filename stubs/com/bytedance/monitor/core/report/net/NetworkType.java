// Stand-in for the ad SDK's NetworkType: called members only, plain values (no ad, no fill).
package com.bytedance.monitor.core.report.net;

public class NetworkType {
    public static com.bytedance.monitor.core.report.net.NetworkType MOBILE_3G;
    public static com.bytedance.monitor.core.report.net.NetworkType MOBILE_4G;
    public static com.bytedance.monitor.core.report.net.NetworkType NONE;
    public static com.bytedance.monitor.core.report.net.NetworkType OTHER;
    public static com.bytedance.monitor.core.report.net.NetworkType WIFI;
}
