// Stand-in for the animation library's trim path content: which part (start, end, offset) of a path is drawn.
package app.download.core;

public class TrimPath implements Content {
    public final String name;
    public final boolean hidden;
    public final AnimationValue<?, Float> start;
    public final AnimationValue<?, Float> end;
    public final AnimationValue<?, Float> offset;

    public TrimPath(String name, boolean hidden, AnimationValue<?, Float> start, AnimationValue<?, Float> end,
                    AnimationValue<?, Float> offset) {
        this.name = name;
        this.hidden = hidden;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
}
