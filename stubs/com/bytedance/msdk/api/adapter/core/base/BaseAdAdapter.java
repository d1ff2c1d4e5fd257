// Stand-in for the ad mediation SDK's BaseAdAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core.base;

public class BaseAdAdapter {
    public Object applyFunction(int p0, com.bykv.vk.openvk.api.proto.PluginValueSet p1, java.lang.Class<Object> p2) { return null; }
    public java.lang.String buildBidToken(android.content.Context p0, java.util.Map<java.lang.String, java.lang.Object> p1) { return null; }
    public java.lang.String buildExtras(android.content.Context p0, java.util.Map<java.lang.String, java.lang.Object> p1) { return null; }
    public void doLoad(android.content.Context p0, com.bytedance.msdk.api.adapter.core.report.AdReportInfo p1, java.util.Map<java.lang.String, java.lang.Object> p2) {}
    public java.lang.String getName() { return null; }
    public java.lang.String getNetworkName() { return null; }
    public java.lang.String getType() { return null; }
}
