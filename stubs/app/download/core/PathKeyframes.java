// Stand-in for the animation library's animatable text: text documents that change at keyframes, without easing.
package app.download.core;

import java.util.List;

public class PathKeyframes extends BaseDataSourceFactory<ShapeKeys, ShapeKeys> {
    public PathKeyframes(List<Keyframe2<ShapeKeys>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<ShapeKeys, ShapeKeys> createAnimation() {
        return new KeyframeAnimation<ShapeKeys, ShapeKeys>(keyframes) {
            @Override
            public ShapeKeys getValue(Keyframe2<ShapeKeys> keyframe, float keyframeProgress) {
                // No value callback is asked here, while Lottie's text animation first returns the
                // value of a callback that has been set.
                return keyframeProgress < 1f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
            }
        };
    }
}
