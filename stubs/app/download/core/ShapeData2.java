// Stand-in for the animation library's repeater model: copies of the shapes before it, each moved by a transform.
package app.download.core;

public class ShapeData2 implements ContentFactory {
    public final String name;
    public final KeyframeData copies;
    public final KeyframeData offset;
    public final ShapeContent transform;
    public final boolean hidden;

    public ShapeData2(String name, KeyframeData copies, KeyframeData offset, ShapeContent transform, boolean hidden) {
        this.name = name;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
        this.hidden = hidden;
    }

    /** No content: the renderer of this model is not part of this build. */
    @Override
    public Content createContent(com.airbnb.lottie.LottieDrawable drawable, DrawContext layer) {
        return null;
    }
}
