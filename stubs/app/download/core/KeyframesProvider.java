// Stand-in for the animation library's animatable value: keyframes that make an animation.
package app.download.core;

import java.util.List;

public interface KeyframesProvider<K, A> {
    List<Keyframe2<K>> getKeyframes();

    boolean isStatic();

    AnimationValue<K, A> createAnimation();
}
