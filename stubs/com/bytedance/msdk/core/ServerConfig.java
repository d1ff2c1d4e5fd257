// Stand-in for the ad mediation SDK's ServerConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core;

public class ServerConfig {
    public static java.lang.Object getReportUrl() { return null; }
}
