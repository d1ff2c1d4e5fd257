// Stand-in for the animation library's stroke content (the path renderer is not rebuilt): the stroke paint, its
// opacity, width and dash animations on the layer, and a redraw when one of them changes.
package app.download.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStrokeContent implements Content, AnimationValue.AnimationListener {
    public final LottieDrawable lottieDrawable;
    public final DrawContext layer;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final AnimationValue<Integer, Integer> opacityAnimation;
    public final AnimationValue<Float, Float> widthAnimation;
    public final List<AnimationValue<Float, Float>> dashPatternAnimations = new ArrayList<>();
    @Nullable public final AnimationValue<Float, Float> dashPatternOffsetAnimation;

    public BaseStrokeContent(LottieDrawable lottieDrawable, DrawContext layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                             IntegerPageListFactory opacity, KeyframeData width, List<KeyframeData> dashPattern,
                             @Nullable KeyframeData offset) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashPatternOffsetAnimation = offset == null ? null : offset.createAnimation();
        for (KeyframeData dash : dashPattern) {
            dashPatternAnimations.add(dash.createAnimation());
        }
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        layer.addAnimation(dashPatternOffsetAnimation);
        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        for (AnimationValue<Float, Float> dash : dashPatternAnimations) {
            layer.addAnimation(dash);
            dash.addUpdateListener(this);
        }
        if (dashPatternOffsetAnimation != null) {
            dashPatternOffsetAnimation.addUpdateListener(this);
        }
    }

    public abstract String getName();

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    /** The stroke's bounds; this stand-in holds no paths, so they are empty. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
    }

    /** Sets the paint up for the current frame; there are no paths here to stroke with it. */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        // Lottie also turns the dash animations into a DashPathEffect on the paint here, scaled by
        // the matrix. This stub leaves the paint without any dash effect.
        paint.setStrokeWidth(widthAnimation.getValue() * PathUtils.getMatrixScale(parentMatrix));
    }

    /**
     * Both arguments are ignored, so no value callback ever overrides the stroke's opacity, width
     * or colour. Lottie's stroke content installs such callbacks on the matching animations.
     */
    public <T> void addValueCallback(T property, @Nullable AnimationValueCallback<T> callback) {
    }
}
