// Stand-in for the ad SDK's FlowLightView: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.widget;

public class FlowLightView {
}
