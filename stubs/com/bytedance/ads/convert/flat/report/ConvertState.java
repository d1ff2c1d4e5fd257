// Stand-in for the ad SDK's ConvertState: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.report;

public class ConvertState {
    public com.bytedance.ads.convert.flat.report.IdType idType;
    public java.lang.Object primaryId;
    public java.lang.Object secondaryId;
    public java.lang.Object tertiaryId;
    public ConvertState(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.bytedance.ads.convert.flat.report.IdType p3) {}
    public ConvertState() {}
}
