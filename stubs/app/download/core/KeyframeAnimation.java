// Stand-in for the animation library's keyframe animation (the core is AnimationValue).
package app.download.core;

import java.util.List;

public abstract class KeyframeAnimation<K, A> extends AnimationValue<K, A> {
    public KeyframeAnimation(List<? extends Keyframe2<K>> keyframes) {
        super(keyframes);
    }
}
