// Stand-in for the ad SDK's BaseAdAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ad.loader.adapter;

public class BaseAdAdapter {
    public java.lang.Object adInfo;
    public java.lang.Object call;
    public java.lang.Object callback;
    public java.lang.Object extraParams;
    public Object dispatch(int p0, com.bykv.vk.openvk.api.proto.PluginValueSet p1, java.lang.Class<Object> p2) { return null; }
    public boolean getPricingMode() { return false; }
    public boolean isCallbackSent() { return false; }
    public boolean isErrorSent() { return false; }
    public void notifyError(int p0, java.lang.String p1) {}
}
