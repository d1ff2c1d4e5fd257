// Stand-in for the ad SDK's LayoutNode: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

public class LayoutNode {
    public java.lang.Object getNode() { return null; }
}
