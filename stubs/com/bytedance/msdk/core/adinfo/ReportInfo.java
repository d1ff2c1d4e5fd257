// Stand-in for the ad mediation SDK's ReportInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class ReportInfo {
    public java.lang.Object getAvgPrice() { return null; }
    public java.lang.Object getBidCount() { return null; }
    public java.lang.Object getExtras() { return null; }
    public java.lang.Object getFallbackAds() { return null; }
    public double getMaxPrice() { return 0; }
    public java.lang.String getMessage() { return null; }
    public double getMinPrice() { return 0; }
    public java.lang.Object getPriceInfos() { return null; }
    public boolean isRetryFlag() { return false; }
}
