// Stand-in for the animation library's value callback that an animation holds: a fixed value, or what a subclass computes.
package app.download.core;

import androidx.annotation.Nullable;

public class AnimationValueCallback<T> implements ValueCallback<T> {
    @Nullable public T value;

    public AnimationValueCallback() {
    }

    public AnimationValueCallback(@Nullable T value) {
        this.value = value;
    }

    @Override
    public T getValue(float startFrame, float endFrame, T startValue, T endValue,
                      float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }

    /** The value that the animation shows. */
    public final T resolveValue(float startFrame, float endFrame, T startValue, T endValue,
                                float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
    }
}
