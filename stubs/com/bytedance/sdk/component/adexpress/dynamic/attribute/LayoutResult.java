// Stand-in for the ad SDK's dynamic-template layout result: the laid-out root node, and a marker (65536 when the layout
// failed).
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

public class LayoutResult {
    public ElementNode node;
    public float marker;

    public LayoutResult(ElementNode node, float marker) {
        this.node = node;
        this.marker = marker;
    }
}
