// Stand-in for the animation library's path animation: moves along a keyframe's curve, or straight where it has none.
package app.download.core;

import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends PointKeyframeAnimation {
    public final PathMeasure pathMeasure = new PathMeasure();
    public final float[] position = new float[2];

    public PathKeyframeAnimation(List<? extends Keyframe2<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe2<PointF> keyframe, float keyframeProgress) {
        // A keyframe with no curve is handed to the parent animation here, while Lottie returns
        // that keyframe's start value.
        if (!(keyframe instanceof PathKeyframe) || ((PathKeyframe) keyframe).path == null || valueCallback != null) {
            return super.getValue(keyframe, keyframeProgress);
        }
        pathMeasure.setPath(((PathKeyframe) keyframe).path, false);
        pathMeasure.getPosTan(keyframeProgress * pathMeasure.getLength(), position, null);
        point.set(position[0], position[1]);
        return point;
    }
}
