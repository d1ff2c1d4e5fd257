/*
 * Keyframe animation with no keyframes whose value always comes from the value callback. The
 * callback gets the fixed value as both start and end and the current progress for every progress
 * argument.
 */
package app.download.core;

import androidx.annotation.Nullable;

import java.util.Collections;

public class StaticValueAnimation<K, A> extends KeyframeAnimation<K, A> {
  public final A value;

  @Override
  public float getEndProgress() {
    return 1f;
  }

  public StaticValueAnimation(AnimationValueCallback<A> value, @Nullable A staticValue) {
    super(Collections.<Keyframe2<K>>emptyList());
    setValueCallback(value);
    this.value = staticValue;
  }

  @Override
  public A getValue() {
    return valueCallback.resolveValue(
        0, 0, value, value, progress, progress, progress);
  }

  @Override
  public A getValue(Keyframe2<K> keyframe, float keyframeProgress) {
    return getValue();
  }

  /**
   * Listeners are told of changes only while a callback is set.
   */
  @Override
  public void notifyListeners() {
    if (valueCallback != null) {
      super.notifyListeners();
    }
  }

  @Override
  public void setProgress(float progress) {
    this.progress = progress;
  }
}
