// Stand-in for the ad SDK's dynamic-template layout node: the element data it lays out.
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

public class LayoutNode {
    private final ElementDataSource node;

    public LayoutNode(ElementDataSource node) {
        this.node = node;
    }

    public ElementDataSource getNode() {
        return node;
    }
}
