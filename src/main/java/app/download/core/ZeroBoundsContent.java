/*
 * Layer that reports empty bounds and draws nothing.
 */
package app.download.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

public class ZeroBoundsContent extends DrawContext {

  public ZeroBoundsContent(LottieDrawable lottieDrawable, Layer layerModel) {
    super(lottieDrawable, layerModel);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // The parent result is discarded, because outBounds is then forced to 0,0,0,0, so callers
    // always get an empty rectangle.
    super.getBounds(outBounds, parentMatrix, applyParents);
    outBounds.set(0, 0, 0, 0);
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Draws nothing.
  }
}
