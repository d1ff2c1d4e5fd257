// Stand-in for the ad mediation SDK's ReportSession: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.report;

public class ReportSession {
    public static java.lang.Object current;
}
