/*
 * Base for keyframe animations whose keyframe and output types are both T; it only forwards the
 * keyframes.
 */
package app.download.core;

import java.util.List;

public abstract class SimpleKeyframeAnimation<T> extends KeyframeAnimation<T, T> {

  public SimpleKeyframeAnimation(List<? extends Keyframe2<T>> keyframes) {
    super(keyframes);
  }
}
