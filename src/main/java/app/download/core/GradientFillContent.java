/*
 * Fills a shape with a linear or radial gradient whose start point, end point and color stops are
 * keyframe-animated. draw turns the progress of those three animations into a key with
 * computeCacheKey, reuses the shader cached under that key or builds and stores one, then sets it
 * on the inherited paint before the inherited draw. A gradient-color value callback installs a
 * StaticValueAnimation, and resolveColors puts its colors in place of the keyframed ones.
 */
package app.download.core;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;

public class GradientFillContent extends BaseStrokeContent {
  public final String name;
  public final MergeMode gradientType;
  /**
   * Shaders already built, one cache per gradient kind, keyed by computeCacheKey; nothing in this
   * class removes entries.
   */
  public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
  public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
  public final RectF rect = new RectF();
  public final boolean hidden;
  public final KeyframeAnimation<ShapeData, ShapeData> colors;
  public final KeyframeAnimation<PointF, PointF> startPoint;
  public final KeyframeAnimation<PointF, PointF> endPoint;
  public final int cacheSteps;

  @Nullable public StaticValueAnimation colorAnimation;

  public GradientFillContent(LottieDrawable lottieDrawable, DrawContext parent, ShapeGroup gradientFill) {
    super(lottieDrawable, parent, gradientFill.gradientType.toPaintValue(),
        gradientFill.fillType.toPaintValue(), gradientFill.miterLimit, gradientFill.opacity, gradientFill.endColor, gradientFill.gradientColors, gradientFill.dashPattern);
    this.name = gradientFill.name;
    this.gradientType = gradientFill.type;
    this.hidden = gradientFill.hidden;
    // Number of progress buckets per animation: the composition duration divided by 32 and
    // truncated. A duration of 3200 gives 100 buckets, and any duration under 32 gives 0, which
    // makes every key 17.
    this.cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32.0F);

    colors = gradientFill.color.createAnimation();
    colors.listeners.add(this);
    parent.addAnimation(colors);

    startPoint = gradientFill.startPoint.createAnimation();
    startPoint.listeners.add(this);
    parent.addAnimation(startPoint);

    endPoint = gradientFill.endPoint.createAnimation();
    endPoint.listeners.add(this);
    parent.addAnimation(endPoint);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    getBounds(rect, parentMatrix, false);

    Shader shader;
    // The key changes only when some animation's progress crosses into another bucket, so frames
    // within one bucket reuse the same shader.
    if (gradientType == MergeMode.LINEAR) {
      shader = linearGradientCache.get(computeCacheKey());
      if (shader == null) {
        PointF startPoint = this.startPoint.getValue();
        PointF endPoint = this.endPoint.getValue();
        ShapeData gradientColor = this.colors.getValue();
        shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, resolveColors(gradientColor.intValues), gradientColor.floatValues, Shader.TileMode.CLAMP);
        linearGradientCache.put(computeCacheKey(), (LinearGradient) shader);
      }
    } else {
      shader = radialGradientCache.get(computeCacheKey());
      if (shader == null) {
        PointF startPoint = this.startPoint.getValue();
        PointF endPoint = this.endPoint.getValue();
        ShapeData gradientColor = this.colors.getValue();
        int[] colors = resolveColors(gradientColor.intValues);
        float[] positions = gradientColor.floatValues;
        float x0 = startPoint.x;
        float y0 = startPoint.y;
        float x1 = endPoint.x;
        float y1 = endPoint.y;
        // The radius is the distance from the start point to the end point, so a start of (0, 0)
        // and an end of (3, 4) give 5.
        float r = (float) Math.hypot(x1 - x0, y1 - y0);

        shader = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(computeCacheKey(), (RadialGradient) shader);
      }
    }
    // The parent matrix is set on every draw, cached shaders included, so the gradient follows the
    // current transform.
    shader.setLocalMatrix(parentMatrix);

    paint.setShader(shader);
    super.draw(canvas, parentMatrix, parentAlpha);
  }

  // Quantizes the animation progress into a key for the shader caches.
  public final int computeCacheKey() {
    int startPointProgress = Math.round(startPoint.progress * cacheSteps);
    int endPointProgress = Math.round(endPoint.progress * cacheSteps);
    int colorProgress = Math.round(colors.progress * cacheSteps);
    // Starts from 17 and multiplies in 31 times each non-zero bucket, while zero buckets leave it
    // unchanged. For example, start 50, end 0 and color 10 give 17 × 31 × 50 = 26350, then × 31 ×
    // 10 = 8168500.
    int hash = 17;
    if (startPointProgress != 0) {
      hash = hash * 31 * startPointProgress;
    }
    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }
    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }
    return hash;
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable AnimationValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    if (property == com.airbnb.lottie.LottieProperty.GRADIENT_COLOR) {
      // Any earlier override is taken off the layer first, so only one color override stays
      // registered.
      if (colorAnimation != null) {
        layer.animations.remove(colorAnimation);
      }

      if (callback == null) {
        colorAnimation = null;
      } else {
        colorAnimation = new StaticValueAnimation<>(callback, null);
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);
      }
    }
  }

  public final int[] resolveColors(int[] colors) {
    // When the counts match, the override colors are written into the passed array itself.
    // Otherwise a new array sized to the override is returned, so 2 override colors against 3
    // stops yield a 2-element array.
    if (colorAnimation != null) {
      Integer[] animationColors = (Integer[]) colorAnimation.getValue();
      if (colors.length == animationColors.length) {
        for (int i = 0; i < colors.length; i++) {
          colors[i] = animationColors[i];
        }
      } else {
        colors = new int[animationColors.length];
        for (int i = 0; i < animationColors.length; i++) {
          colors[i] = animationColors[i];
        }
      }
    }
    return colors;
  }
}
