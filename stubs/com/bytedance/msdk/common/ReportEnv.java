// Stand-in for the ad mediation SDK's ReportEnv: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class ReportEnv {
    public static java.lang.Object getInfo() { return null; }
}
