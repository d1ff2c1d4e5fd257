// Stand-in for the animation library's stroke line cap (GradientType) and line join (FillType) settings.
package app.download.core;

import android.graphics.Paint;

public final class ShapeStyles {
    public enum GradientType {
        BUTT, ROUND, SQUARE;

        public Paint.Cap toPaintValue() {
            switch (this) {
                case ROUND:
                    return Paint.Cap.ROUND;
                case SQUARE:
                    return Paint.Cap.SQUARE;
                default:
                    return Paint.Cap.BUTT;
            }
        }
    }

    public enum FillType {
        MITER, ROUND, BEVEL;

        public Paint.Join toPaintValue() {
            switch (this) {
                case ROUND:
                    return Paint.Join.ROUND;
                case BEVEL:
                    return Paint.Join.BEVEL;
                default:
                    return Paint.Join.MITER;
            }
        }
    }
}
