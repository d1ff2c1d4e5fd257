// Stand-in for the ad SDK's IdType: called members only, plain values (no ad, no fill).
package com.bytedance.ads.convert.flat.report;

public class IdType {
    public static java.lang.Object DEFAULT;
    public void name() {}
    public boolean ordinal() { return false; }
    public static com.bytedance.ads.convert.flat.report.IdType valueOf(java.lang.String p0) { return null; }
}
