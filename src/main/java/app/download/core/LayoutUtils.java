package app.download.core;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class LayoutUtils {

    public static int dpToPx(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * Computes the offset for a given item index.
     */
    public static float computeOffset(DotConfig layout, float center, int index) {
        return center / 2f + index * (layout.normalSize + layout.spacing);
    }

    /**
     * Steps the index back by one when {@code forward} is set and wraps it into the range of {@code size}.
     */
    public static int wrapIndex(boolean forward, int index, int size) {
        if (forward) {
            index -= 1;
        }
        return (index + size) % size;
    }
}
