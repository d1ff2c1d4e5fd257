// Stand-in for the animation library's animatable number as the shape modifiers hold it (an animated size in pixels).
package app.download.core;

import java.util.List;

public class ShapeRange extends KeyframeData {
    public ShapeRange(List<Keyframe2<Float>> keyframes) {
        super(keyframes);
    }
}
