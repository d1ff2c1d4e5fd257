// Stand-in for the animation library's content of a shape modifier (the renderer is not rebuilt): its animation,
// added to its layer.
package app.download.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFillContent implements Content {
    public final LottieDrawable lottieDrawable;
    public final DrawContext layer;
    public final ShapeContentSpec spec;
    @Nullable public final AnimationValue<Float, Float> animation;

    public ShapeFillContent(LottieDrawable lottieDrawable, DrawContext layer, ShapeContentSpec spec) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.spec = spec;
        this.animation = spec.shapeData == null ? null : spec.shapeData.createAnimation();
        layer.addAnimation(animation);
    }
}
