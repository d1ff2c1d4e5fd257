// Stand-in for the ad SDK's LayoutResult: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

public class LayoutResult {
    public int marker;
    public com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementNode node;
}
