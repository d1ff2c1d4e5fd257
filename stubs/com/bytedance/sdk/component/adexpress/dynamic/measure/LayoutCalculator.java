// Stand-in for the ad SDK's LayoutCalculator: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.measure;

public class LayoutCalculator {
}
