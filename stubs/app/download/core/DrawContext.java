// Stand-in for the animation library's base layer (the layer renderer is not rebuilt): the drawable and layer model
// it belongs to, and the animations of its contents.
package app.download.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public abstract class DrawContext implements Content {
    public final LottieDrawable lottieDrawable;
    public final Layer layerModel;
    public final List<AnimationValue<?, ?>> animations = new ArrayList<>();
    public final Matrix boundsMatrix = new Matrix();

    public DrawContext(LottieDrawable lottieDrawable, Layer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    public void addAnimation(@Nullable AnimationValue<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    /** The layer's bounds under the given matrix; this stand-in draws nothing of its own, so they are empty. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
