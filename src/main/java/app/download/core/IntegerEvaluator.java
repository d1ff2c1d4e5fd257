/*
 * Produces integer values for a keyframe animation. A registered value callback may supply the
 * value; otherwise the keyframe's start and end integers are cached on the keyframe and
 * interpolated by the progress within that keyframe.
 */
package app.download.core;

import java.util.List;

public class IntegerEvaluator extends SimpleKeyframeAnimation {
    public IntegerEvaluator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe2 keyframe, float keyframeProgress) {
        return Integer.valueOf(evaluateInt(keyframe, keyframeProgress));
    }

    public int evaluateInt(Keyframe2<Integer> keyframe, float keyframeProgress) {
        // Both ends are required, so a keyframe missing either one throws instead of
        // interpolating.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
        ValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            Object obj = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getProgress(), progress);
            // A null callback result falls through to normal interpolation. A non-null one must be
            // an Integer or the cast fails.
            if (obj != null) {
                return ((Integer) obj).intValue();
            }
        }
        // 784923401 marks a cached value that has not been computed yet
        if (keyframe.cachedStartValue == 784923401) {
            // Unboxing happens once per keyframe and is stored on it, so later frames reuse the
            // cached int.
            keyframe.cachedStartValue = keyframe.startValue.intValue();
        }
        int start = keyframe.cachedStartValue;
        if (keyframe.cachedEndValue == 784923401) {
            keyframe.cachedEndValue = keyframe.endValue.intValue();
        }
        int end = keyframe.cachedEndValue;
        return MathUtils.lerpInt(start, end, keyframeProgress);
    }
}
