// Stand-in for the animation library's merge-paths item: how a shape group's paths are combined.
package app.download.core;

public class ShapeItem implements ContentFactory {
    public enum ShapeType {
        MERGE, ADD, SUBTRACT, INTERSECT, EXCLUDE_INTERSECTIONS
    }

    public final String name;
    public final ShapeType type;
    public final boolean hidden;

    public ShapeItem(String name, ShapeType type, boolean hidden) {
        this.name = name;
        this.type = type;
        this.hidden = hidden;
    }

    /** No content: the renderer of this model is not part of this build. */
    @Override
    public Content createContent(com.airbnb.lottie.LottieDrawable drawable, DrawContext layer) {
        return null;
    }
}
