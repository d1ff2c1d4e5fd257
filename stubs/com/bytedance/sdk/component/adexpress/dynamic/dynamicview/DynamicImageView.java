// Stand-in for the ad SDK's DynamicImageView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicImageView {
}
