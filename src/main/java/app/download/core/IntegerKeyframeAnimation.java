/*
 * Produces an integer between a keyframe's start and end values. A value callback may override the
 * result before it falls back to color interpolation.
 */
package app.download.core;

import java.util.List;

public class IntegerKeyframeAnimation extends SimpleKeyframeAnimation {

    public IntegerKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe2 keyframe, float progress) {
        return getIntValue(keyframe, progress);
    }

    public int getIntValue(Keyframe2<Integer> keyframe, float progress) {
        // Both ends must be set, and a keyframe with either one missing throws.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
        int startColor = (Integer) keyframe.startValue;
        int endColor = (Integer) keyframe.endValue;

        if (valueCallback != null) {
            Integer value = (Integer) valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, startColor, endColor, progress, getInterpolatedProgress(), lastValue);
            // A null from the callback means no override, so interpolation runs instead.
            if (value != null) {
                return value;
            }
        }

        // Progress is clamped first, so 1.4 acts as 1 and gives the end value, while -0.2 acts as
        // 0 and gives the start value.
        return SdkUtils.interpolateColor(MathUtils.clampFloat(progress, 0f, 1f), startColor, endColor);
    }
}
