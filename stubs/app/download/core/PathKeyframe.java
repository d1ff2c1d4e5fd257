// Stand-in for the animation library's position keyframe that moves along a curve between its two points.
package app.download.core;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe2<PointF> {
    @Nullable public final PointF controlPoint1;
    @Nullable public final PointF controlPoint2;
    @Nullable public Path path;

    public PathKeyframe(@Nullable PointF startValue, @Nullable PointF endValue, @Nullable Interpolator interpolator,
                        float startFrame, float endFrame, @Nullable PointF controlPoint1, @Nullable PointF controlPoint2) {
        super(startValue, endValue, interpolator, startFrame, endFrame);
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        createPath();
    }

    /** Builds the curve once both points are known. */
    public void createPath() {
        if (startValue != null && endValue != null && !startValue.equals(endValue.x, endValue.y)) {
            path = PathUtils.buildCurvePath(startValue, endValue, controlPoint1, controlPoint2);
        }
    }
}
