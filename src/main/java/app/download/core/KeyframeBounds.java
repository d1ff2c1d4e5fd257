/*
 * Holds four optional keyframe sources: start and end values for X as
 * IntegerKeyframeAnimationFactory, and start and end values for Y as KeyframeData. Any of the four
 * may be null.
 */
package app.download.core;

import androidx.annotation.Nullable;

public class KeyframeBounds {
  @Nullable public final IntegerKeyframeAnimationFactory startX;
  @Nullable public final IntegerKeyframeAnimationFactory endX;

  @Nullable public final KeyframeData startY;
  @Nullable public final KeyframeData endY;

  public KeyframeBounds(@Nullable IntegerKeyframeAnimationFactory startX, @Nullable IntegerKeyframeAnimationFactory endX,
      @Nullable KeyframeData startY, @Nullable KeyframeData endY) {
    super();
    this.startX = startX;
    this.endX = endX;
    this.startY = startY;
    this.endY = endY;
  }
}
