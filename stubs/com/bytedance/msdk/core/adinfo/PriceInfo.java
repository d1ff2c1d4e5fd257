// Stand-in for the ad mediation SDK's PriceInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class PriceInfo {
    public java.lang.Object getAdObject() { return null; }
    public java.lang.Object getCost() { return null; }
    public java.lang.Object getKey() { return null; }
    public java.lang.Object getPrice() { return null; }
    public java.lang.String getSourceName() { return null; }
    public void setAdm(java.lang.String p0) {}
    public void setAdnName(java.lang.String p0) {}
    public void setBidId(java.lang.String p0) {}
    public void setBidType(int p0) {}
    public void setCurrency(java.lang.String p0) {}
    public void setExtraData(java.lang.String p0) {}
    public void setLevel(int p0) {}
    public void setLossUrl(java.lang.String p0) {}
    public void setPrice(java.lang.String p0) {}
    public void setRawData(java.lang.Object p0) {}
    public void setSlotId(java.lang.String p0) {}
    public void setToken(java.lang.String p0) {}
    public void setWinUrl(java.lang.String p0) {}
}
