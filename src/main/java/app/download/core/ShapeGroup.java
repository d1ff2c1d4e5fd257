/*
 * Immutable description of a gradient-filled shape that produces its drawable content for Lottie.
 * Every property is fixed at construction, and createContent passes this whole object, together
 * with the drawable and the layer, to a new GradientFillContent, which reads its settings from
 * these fields.
 */
package app.download.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

public  class ShapeGroup implements ContentFactory {
    public final String name;
    public final MergeMode type;
    public final ShapeKeyframeAnimation color;
    public final IntegerPageListFactory opacity;
    public final ShapeStroke startPoint;
    public final ShapeStroke endPoint;
    public final KeyframeData endColor;
    public final ShapeStyles.GradientType gradientType;
    public final ShapeStyles.FillType fillType;
    public final float miterLimit;
    public final List<KeyframeData> gradientColors;
    /**
     * The only field marked nullable, so it has to be checked before use.
     */
    @Nullable public final KeyframeData dashPattern;
    /**
     * createContent builds the content whether or not this flag is set.
     */
    public final boolean hidden;

    public ShapeGroup(
            String name,
            MergeMode type,
            ShapeKeyframeAnimation color,
            IntegerPageListFactory opacity,
            ShapeStroke startPoint,
            ShapeStroke endPoint,
            KeyframeData endColor,
            ShapeStyles.GradientType gradientType,
            ShapeStyles.FillType fillType,
            float miterLimit,
            List<KeyframeData> gradientColors,
            @Nullable KeyframeData dashPattern,
            boolean hidden) {
        this.name = name;
        this.type = type;
        this.color = color;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.endColor = endColor;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.miterLimit = miterLimit;
        this.gradientColors = gradientColors;
        this.dashPattern = dashPattern;
        this.hidden = hidden;
    }

    /**
     * Each call returns a new GradientFillContent, and all of them share this one model object.
     */
    @Override
    public Content createContent(LottieDrawable drawable, DrawContext baseLayer) {
        return new GradientFillContent(drawable, baseLayer, this);
    }
}
