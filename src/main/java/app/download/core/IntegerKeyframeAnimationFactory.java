/*
 * Keeps integer keyframes and builds a fresh IntegerKeyframeAnimation over them on each
 * createAnimation call.
 */
package app.download.core;

import java.util.List;

public class IntegerKeyframeAnimationFactory extends BaseDataSourceFactory<Integer, Integer> {
    public IntegerKeyframeAnimationFactory(List<Keyframe2<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
