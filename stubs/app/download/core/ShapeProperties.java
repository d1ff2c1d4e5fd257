// Stand-in for the animation library's ellipse shape model: position, size and drawing direction.
package app.download.core;

import android.graphics.PointF;

public class ShapeProperties implements ContentFactory {
    public final String name;
    public final KeyframesProvider<PointF, PointF> position;
    public final ShapeStroke size;
    public final boolean reversed;
    public final boolean hidden;

    public ShapeProperties(String name, KeyframesProvider<PointF, PointF> position, ShapeStroke size, boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    /** No content: the renderer of this model is not part of this build. */
    @Override
    public Content createContent(com.airbnb.lottie.LottieDrawable drawable, DrawContext layer) {
        return null;
    }
}
