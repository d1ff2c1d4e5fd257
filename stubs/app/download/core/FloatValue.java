// Stand-in for the animation library's float animation: moves linearly between a keyframe's two numbers.
package app.download.core;

import java.util.List;

public class FloatValue extends KeyframeAnimation<Float, Float> {
    public FloatValue(List<? extends Keyframe2<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe2<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Float value = valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, getLinearProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        return MathUtils.lerpFloat(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }
}
