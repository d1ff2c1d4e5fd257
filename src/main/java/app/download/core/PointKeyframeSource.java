/*
 * Holds a fixed list of PointF keyframes and builds an animation from it, choosing the animation
 * type by whether the first keyframe is static.
 */
package app.download.core;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeSource implements KeyframesProvider<PointF, PointF> {
  public final List<Keyframe2<PointF>> keyframes;

  public PointKeyframeSource(List<Keyframe2<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public List<Keyframe2<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean isStatic() {
    // An empty list gives false here without touching get(0), because the size test runs first.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }

  @Override
  public KeyframeAnimation<PointF, PointF> createAnimation() {
    // Reads get(0) without a guard, so the list needs at least one keyframe or this throws.
    return keyframes.get(0).isStatic()
        ? new PathKeyframeAnimation(keyframes) : new PointKeyframeAnimation(keyframes);
  }
}
