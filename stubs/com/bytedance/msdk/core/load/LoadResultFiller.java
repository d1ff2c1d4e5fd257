// Stand-in for the ad mediation SDK's LoadResultFiller: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.load;

public class LoadResultFiller {
    public static void fill(boolean p0, com.bytedance.msdk.report.ReportBuilder p1, org.json.JSONObject p2, java.util.Map<java.lang.String,java.lang.Object> p3) {}
}
