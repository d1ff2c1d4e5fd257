// Stand-in for the animation library's keyframe that knows its composition (the layer parser's in/out keyframes).
package app.download.core;

import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

public class Keyframe<T> extends Keyframe2<T> {
    @Nullable public final LottieComposition composition;

    public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, float endFrame) {
        super(startValue, endValue, interpolator, startFrame, endFrame);
        this.composition = composition;
    }
}
