// Stand-in for the ad SDK's ReportHelper: called members only, plain values (no ad, no fill).
package com.bytedance.monitor.core.task.report;

public class ReportHelper {
    public static java.lang.Object getInstance() { return null; }
}
