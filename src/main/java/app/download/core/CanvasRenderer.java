/*
 * Picks a target size from the available space, then draws onto a Canvas.
 */
package app.download.core;

import android.graphics.Canvas;

public interface CanvasRenderer {

    /**
     * 确定好的尺寸
     */
    BaseDrawer.Size resolveTarget(int totalWidth, int totalHeight);

    void draw(Canvas canvas);
}
