package app.download.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface RenderContent extends Content {
  /**
   * Get bounds in parent coordinate system.
   */
  void getBounds(RectF outBounds, Matrix parentTransform, boolean applyParents);

  /**
   * Draw content to canvas.
   */
  void draw(Canvas canvas, Matrix groupTransform, int alpha);
}
