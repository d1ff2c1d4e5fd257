// Stand-in for the ad SDK's dynamic-template layout engine (a renderer): no layout rules are bundled, so the root keeps the
// constraints' size at the given place and the result is that root.
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementNode;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.LayoutResult;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;

public class LayoutCalculator {
    public static class LayoutConstraints {
        public float width;
        public float height;
        public float padding;
    }

    public LayoutResult result;
    private LayoutConstraints constraints = new LayoutConstraints();
    private ElementNode root;
    private float x;
    private float y;

    public LayoutCalculator(double screenWidth, int screenHeight, double density, String deviceInfo, RenderRequest request) {
    }

    public void setConstraints(LayoutConstraints constraints) {
        this.constraints = constraints;
    }

    public void layout(ElementNode root, float x, float y) {
        this.root = root;
        this.x = x;
        this.y = y;
    }

    public void compute() {
        if (root == null) {
            result = new LayoutResult(null, 65536.0F);
            return;
        }
        root.setX(x + constraints.padding);
        root.setY(y + constraints.padding);
        root.setWidth(constraints.width);
        root.setHeight(constraints.height);
        result = new LayoutResult(root, 0);
    }
}
