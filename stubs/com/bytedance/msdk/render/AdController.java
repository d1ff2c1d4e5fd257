// Stand-in for the ad mediation SDK's AdController: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.render;

public class AdController {
    public com.bytedance.msdk.render.AdController.SendFunction sendFunction;
    public AdController(com.bytedance.msdk.ad.loader.adapter.BaseAdAdapter p0, java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> p1) {}
    public AdController() {}
    public java.lang.Object getAd() { return null; }
    public java.lang.Object getAdListener() { return null; }
    public void load(java.lang.Object p0) {}
    public void sendCallback() {}
    public void setExtraParams(java.lang.Object p0) {}
    public void setPrice(double p0) {}
    public void showAdWithViews(android.app.Activity p0, android.view.ViewGroup p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, com.bytedance.msdk.api.common.ad.render.AdLoadParams p5, java.util.List<android.view.View> p6) {}
    public static class SendFunction {
        public void apply(android.util.SparseArray<java.lang.Object> p0) {}
    }
}
