// Stand-in for the animation library's gradient fill model.
package app.download.core;

import android.graphics.Path;

import androidx.annotation.Nullable;

public class ShapePathData implements ContentFactory {
    public final String name;
    public final MergeMode gradientType;
    public final Path.FillType fillType;
    public final ShapeKeyframeAnimation gradientColor;
    public final IntegerPageListFactory opacity;
    public final ShapeStroke startPoint;
    public final ShapeStroke endPoint;
    @Nullable public final KeyframeData highlightLength;
    @Nullable public final KeyframeData highlightAngle;
    public final boolean hidden;

    public ShapePathData(String name, MergeMode gradientType, Path.FillType fillType, ShapeKeyframeAnimation gradientColor,
                         IntegerPageListFactory opacity, ShapeStroke startPoint, ShapeStroke endPoint,
                         @Nullable KeyframeData highlightLength, @Nullable KeyframeData highlightAngle, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.hidden = hidden;
    }

    /** No content: the renderer of this model is not part of this build. */
    @Override
    public Content createContent(com.airbnb.lottie.LottieDrawable drawable, DrawContext layer) {
        // Gives null here, where the library's gradient fill model builds a gradient fill content
        // bound to the drawable and the layer.
        return null;
    }
}
