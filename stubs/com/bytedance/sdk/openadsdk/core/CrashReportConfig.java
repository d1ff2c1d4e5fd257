// Stand-in for the ad SDK's CrashReportConfig: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class CrashReportConfig {
    public static java.lang.Object getInstance() { return null; }
}
