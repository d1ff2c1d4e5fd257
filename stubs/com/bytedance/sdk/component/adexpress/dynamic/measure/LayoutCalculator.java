// Stand-in for the ad SDK's LayoutCalculator: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.measure;

public class LayoutCalculator {
    public com.bytedance.sdk.component.adexpress.dynamic.attribute.LayoutResult result;
    public LayoutCalculator(double p0, int p1, double p2, java.lang.String p3, com.bytedance.sdk.component.adexpress.render.RenderRequest p4) {}
    public LayoutCalculator() {}
    public void compute() {}
    public void layout(com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementNode p0, float p1, float p2) {}
    public static class LayoutConstraints {
    }
}
