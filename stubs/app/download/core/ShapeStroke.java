// Stand-in for the animation library's animatable point: point keyframes that make a point animation.
package app.download.core;

import android.graphics.PointF;

import java.util.List;

public class ShapeStroke extends BaseDataSourceFactory<PointF, PointF> {
    public ShapeStroke(List<Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointKeyframeAnimation createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
