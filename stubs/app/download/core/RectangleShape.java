// Stand-in for the animation library's rectangle model: position, size and corner roundness (its renderer is not
// rebuilt, so it makes no content).
package app.download.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements ContentFactory {
    public final String name;
    public final KeyframesProvider<PointF, PointF> position;
    public final ShapeStroke size;
    public final KeyframeData cornerRadius;
    public final boolean hidden;

    public RectangleShape(String name, KeyframesProvider<PointF, PointF> position, ShapeStroke size, KeyframeData cornerRadius,
                          boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public Content createContent(LottieDrawable drawable, DrawContext layer) {
        return null;
    }
}
