// Stand-in for the animation library's animatable whole number as a mask holds it (its opacity).
package app.download.core;

import java.util.List;

public class AnimatedValue extends IntegerPageListFactory {
    public AnimatedValue(List<Keyframe2<Integer>> keyframes) {
        super(keyframes);
    }
}
