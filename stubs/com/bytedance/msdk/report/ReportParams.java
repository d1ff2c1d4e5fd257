// Stand-in for the ad mediation SDK's ReportParams: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.report;

public class ReportParams {
    public void put(java.lang.String p0, float p1) {}
    public void put(java.lang.String p0, org.json.JSONObject p1) {}
}
