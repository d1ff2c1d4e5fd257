// Stand-in for the ad SDK's ReportConstants: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.report;

public class ReportConstants {
    public static java.lang.Object EVENT_INSTALL_FINISH;
    public static java.lang.Object EVENT_INSTALL_START;
    public static class Status {
    }
}
