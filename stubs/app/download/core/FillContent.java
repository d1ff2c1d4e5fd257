// Stand-in for the animation library's fill content (the renderer is not rebuilt): the fill's colour and opacity
// animations, added to its layer.
package app.download.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class FillContent implements Content {
    public final LottieDrawable lottieDrawable;
    public final DrawContext layer;
    public final ShapeFill fill;
    @Nullable public final AnimationValue<Integer, Integer> colorAnimation;
    @Nullable public final AnimationValue<Integer, Integer> opacityAnimation;

    public FillContent(LottieDrawable lottieDrawable, DrawContext layer, ShapeFill fill) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.fill = fill;
        // Lottie's FillContent leaves both animations null when either value is missing and
        // registers itself as an update listener on each; here each animation stands alone, with
        // no listener.
        this.colorAnimation = fill.color == null ? null : fill.color.createAnimation();
        this.opacityAnimation = fill.opacity == null ? null : fill.opacity.createAnimation();
        layer.addAnimation(colorAnimation);
        layer.addAnimation(opacityAnimation);
    }
}
