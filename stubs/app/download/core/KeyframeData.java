// Stand-in for the animation library's animatable number: float keyframes that make a float animation.
package app.download.core;

import java.util.List;

public class KeyframeData extends BaseDataSourceFactory<Float, Float> {
    public KeyframeData(List<Keyframe2<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public FloatValue createAnimation() {
        return new FloatValue(keyframes);
    }
}
