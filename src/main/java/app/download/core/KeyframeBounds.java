package app.download.core;

import androidx.annotation.Nullable;

public class KeyframeBounds {
  @Nullable public final FloatKeyframe startX;
  @Nullable public final FloatKeyframe endX;

  @Nullable public final PointKeyframe startY;
  @Nullable public final PointKeyframe endY;

  public KeyframeBounds(@Nullable FloatKeyframe startX, @Nullable FloatKeyframe endX,
      @Nullable PointKeyframe startY, @Nullable PointKeyframe endY) {
    super();
    this.startX = startX;
    this.endX = endX;
    this.startY = startY;
    this.endY = endY;
  }
}
