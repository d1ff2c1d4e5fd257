/*
 * Keeps a list of shape keyframes and builds a new ShapeInterpolator from them on every
 * createAnimation call.
 */
package app.download.core;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseDataSourceFactory<ShapeData, ShapeData> {

    public ShapeKeyframeAnimation(List<Keyframe2<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<ShapeData, ShapeData> createAnimation() {
        return new ShapeInterpolator(keyframes);
    }
}
