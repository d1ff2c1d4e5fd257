// Stand-in for the ad SDK's DynamicBaseWidget: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicBaseWidget {
}
