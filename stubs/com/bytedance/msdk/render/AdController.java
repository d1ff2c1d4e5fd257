// Stand-in for the ad SDK's AdController: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.render;

public class AdController {
    public java.lang.Object sendFunction;
    public void sendCallback() {}
    public void showAdWithViews(android.app.Activity p0, android.view.ViewGroup p1, java.util.List<android.view.View> p2, java.util.List<android.view.View> p3, java.util.List<android.view.View> p4, com.bytedance.msdk.api.common.ad.render.AdLoadParams p5, java.util.List<android.view.View> p6) {}
}
