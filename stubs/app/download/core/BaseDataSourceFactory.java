// Stand-in for the animation library's base animatable value: a list of keyframes.
package app.download.core;

import java.util.List;

public abstract class BaseDataSourceFactory<K, A> implements KeyframesProvider<K, A> {
    public final List<Keyframe2<K>> keyframes;

    public BaseDataSourceFactory(List<Keyframe2<K>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe2<K>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
