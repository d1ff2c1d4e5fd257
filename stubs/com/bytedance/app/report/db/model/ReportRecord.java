// Stand-in for the ad SDK's ReportRecord: called members only, plain values (no ad, no fill).
package com.bytedance.app.report.db.model;

public class ReportRecord {
    public java.lang.Object path;
    public java.lang.Object timestamp;
}
