// Stand-in for the ad mediation SDK's AdResponse: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class AdResponse {
    public void setMessage(java.lang.String p0) {}
    public void setPriceList(java.util.List<com.bytedance.msdk.core.adinfo.PriceInfo> p0) {}
    public void setRequestId(java.lang.String p0) {}
    public void setSessionId(java.lang.String p0) {}
    public void setSourceList(java.util.List<com.bytedance.msdk.core.adinfo.AdSourceInfo> p0) {}
    public void setStatus(java.lang.String p0) {}
    public void setStatusCode(int p0) {}
    public void setStatusMessage(java.lang.String p0) {}
    public void setTokenTimings(org.json.JSONObject p0) {}
    public void setTopPrice(com.bytedance.msdk.core.adinfo.PriceInfo p0) {}
    public static class Detail {
    }
}
