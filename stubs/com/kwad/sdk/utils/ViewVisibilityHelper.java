// Stand-in for the ad SDK's view visibility check: whether a view is shown with at least the given percent of its area on screen
package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

public final class ViewVisibilityHelper {
    private ViewVisibilityHelper() {
    }

    public static boolean isViewVisible(View view, int percent) {
        if (view == null || !view.isShown() || view.getWindowVisibility() != View.VISIBLE) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        Rect rect = new Rect();
        if (area <= 0 || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return (long) rect.width() * rect.height() * 100 >= area * percent;
    }
}
