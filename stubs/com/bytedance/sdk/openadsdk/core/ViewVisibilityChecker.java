// Stand-in for the ad SDK's view visibility check: a view counts as visible when it is shown and at least
// the given percent of its area is on screen.
package com.bytedance.sdk.openadsdk.core;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibilityChecker {
    public static boolean isVisible(View view, int minPercent, int mode) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return false;
        }
        long visibleArea = (long) visible.width() * visible.height();
        long area = (long) view.getWidth() * view.getHeight();
        return visibleArea * 100 >= area * minPercent;
    }
}
