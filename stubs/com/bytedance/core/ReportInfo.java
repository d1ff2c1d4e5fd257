// Stand-in for the ad SDK's ReportInfo: called members only, plain values (no ad, no fill).
package com.bytedance.core;

public class ReportInfo {
    public static com.bytedance.core.ReportInfo ANR;
    public static com.bytedance.core.ReportInfo CRASH;
    public static java.lang.Object ERROR;
    public java.lang.Object getId() { return null; }
}
