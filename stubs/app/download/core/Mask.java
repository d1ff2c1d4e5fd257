// Stand-in for the animation library's mask model.
package app.download.core;

import androidx.annotation.Nullable;

public class Mask {
    public enum MaskMode {
        STANDARD, ALTERNATE, NEUTRAL, UNSUPPORTED
    }

    public final MaskMode maskMode;
    @Nullable public final KeyframeList maskPath;
    @Nullable public final AnimatedValue opacity;
    public final boolean inverted;

    public Mask(MaskMode maskMode, @Nullable KeyframeList maskPath, @Nullable AnimatedValue opacity, boolean inverted) {
        this.maskMode = maskMode;
        this.maskPath = maskPath;
        this.opacity = opacity;
        this.inverted = inverted;
    }
}
