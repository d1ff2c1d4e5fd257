// Stand-in for the ad SDK's ExtendedTouchDelegate: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class ExtendedTouchDelegate {
    public ExtendedTouchDelegate(android.graphics.Rect p0, android.view.View p1) {}
    public ExtendedTouchDelegate() {}
}
