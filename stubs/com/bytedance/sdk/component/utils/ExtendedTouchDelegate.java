// Stand-in for the ad SDK's touch delegate: touches inside the given bounds of the parent go to the view.
package com.bytedance.sdk.component.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ExtendedTouchDelegate extends TouchDelegate {
    public ExtendedTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
    }
}
