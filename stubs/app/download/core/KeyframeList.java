// Stand-in for the animation library's animatable number as a mask holds it.
package app.download.core;

import java.util.List;

public class KeyframeList extends KeyframeData {
    public KeyframeList(List<Keyframe2<Float>> keyframes) {
        super(keyframes);
    }
}
