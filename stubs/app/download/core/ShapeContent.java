// Stand-in for the animation library's transform model: anchor, position, scale, rotation, opacity, skew.
package app.download.core;

import android.graphics.PointF;

import androidx.annotation.Nullable;

/**
 * Only holds the parsed values; Lottie's AnimatableTransform also builds a
 * TransformKeyframeAnimation from them.
 */
public class ShapeContent {
    @Nullable public final KeyframesProvider<PointF, PointF> anchorPoint;
    @Nullable public final KeyframesProvider<PointF, PointF> position;
    @Nullable public final ShapeStroke scale;
    @Nullable public final KeyframeData rotation;
    @Nullable public final IntegerPageListFactory opacity;
    @Nullable public final KeyframeData startOpacity;
    @Nullable public final KeyframeData endOpacity;
    @Nullable public final KeyframeData skew;
    @Nullable public final KeyframeData skewAngle;

    public ShapeContent(@Nullable KeyframesProvider<PointF, PointF> anchorPoint, @Nullable KeyframesProvider<PointF, PointF> position,
                        @Nullable ShapeStroke scale, @Nullable KeyframeData rotation, @Nullable IntegerPageListFactory opacity,
                        @Nullable KeyframeData startOpacity, @Nullable KeyframeData endOpacity, @Nullable KeyframeData skew,
                        @Nullable KeyframeData skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }
}
