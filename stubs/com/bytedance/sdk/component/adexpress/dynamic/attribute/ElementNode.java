// Stand-in for the ad SDK's ElementNode: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

public class ElementNode {
}
