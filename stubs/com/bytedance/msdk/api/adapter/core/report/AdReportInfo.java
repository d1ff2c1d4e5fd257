// Stand-in for the ad mediation SDK's AdReportInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core.report;

public class AdReportInfo {
    public AdReportInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, java.lang.String p6, java.lang.String p7, java.lang.String p8, java.lang.String p9, java.lang.String p10, java.lang.String p11) {}
    public AdReportInfo() {}
    public java.lang.String getAdId() { return null; }
    public boolean hasAdTypeName() { return false; }
    public java.lang.Object toSparseArray() { return null; }
}
