/*
 * Base for dot-indicator drawers that share one anti-aliased Paint and compute the size a row of
 * dots needs from the DotConfig; subclasses may override computeMaxHeight to change the height.
 */
package app.download.core;

import android.graphics.Paint;
import android.graphics.RectF;

public abstract class BaseDrawer implements CanvasRenderer {
    public DotConfig style;
    public Paint paint;
    public RectF bounds;
    public float maxSize, minSize;
    public Size size;

    public BaseDrawer(DotConfig style) {
        this.style = style;
        paint = new Paint();
        paint.setAntiAlias(true);
        size = new Size();
        bounds = new RectF();
    }

    @Override
    public Size resolveTarget(int view, int position) {
        maxSize = Math.max(style.normalSize, style.selectedSize);
        minSize = Math.min(style.normalSize, style.selectedSize);
        // One dot at the larger size plus count-1 dots at the smaller size and count-1 gaps; e.g.
        // sizes 8 and 12, count 3, spacing 4 give 12 + 2*4 + 2*8 = 36.
        float width = maxSize + (style.count - 1) * style.spacing + (style.count - 1) * minSize;
        int height = computeMaxHeight();
        // The same Size instance is overwritten and returned on every call, so a caller that keeps
        // the values must copy them; any fractional width is truncated by the cast.
        size.width = (int) width;
        size.height = height;
        return size;
    }

    public int computeMaxHeight() {
        return (int) style.getHeight();
    }

    public class Size {
        public int width;
        public int height;
    }
}
