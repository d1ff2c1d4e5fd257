// Stand-in for the animation library's keyframe: a value span between two frames, eased by an interpolator.
package app.download.core;

import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

public class Keyframe2<T> {
    /** Marks a cached int value that is not computed yet. */
    public static final int UNSET_INT = 784923401;

    @Nullable public T startValue;
    @Nullable public T endValue;
    /** Null for a keyframe that holds one value. */
    @Nullable public final Interpolator interpolator;
    public float startFrame;
    public float endFrame;
    public int cachedStartValue = UNSET_INT;
    public int cachedEndValue = UNSET_INT;

    public Keyframe2(@Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A keyframe that holds one value. */
    public Keyframe2(T value) {
        // Both frames are 0 here; Lottie's one-value keyframe spans Float.MIN_VALUE to
        // Float.MAX_VALUE, covering every frame.
        this(value, value, null, 0f, 0f);
    }

    public boolean isStatic() {
        return interpolator == null;
    }
}
