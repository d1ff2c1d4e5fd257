// Stand-in for the animation library's keyframe animation core: a progress (0..1 over its keyframes' frames) and the value there.
package app.download.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class AnimationValue<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<? extends Keyframe2<K>> keyframes;
    public float progress = 0f;
    /** The progress that {@link #cachedValue} was computed at. */
    public float lastValue = -1f;
    @Nullable public A cachedValue;
    @Nullable public AnimationValueCallback<A> valueCallback;

    public AnimationValue(List<? extends Keyframe2<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setValueCallback(@Nullable AnimationValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public void setProgress(float progress) {
        progress = Math.max(getStartProgress(), Math.min(getEndProgress(), progress));
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Progress is fixed to 0..1 here, unlike the animation library, where it runs from the first
     * keyframe's start progress to the last keyframe's end progress.
     */
    public float getStartProgress() {
        return 0f;
    }

    public float getEndProgress() {
        return 1f;
    }

    public float getProgress() {
        return progress;
    }

    /** The frame that the progress stands at. */
    public float getFrame() {
        float first = keyframes.get(0).startFrame;
        Keyframe2<K> last = keyframes.get(keyframes.size() - 1);
        float end = Math.max(last.startFrame, last.endFrame);
        return first + progress * (end - first);
    }

    public Keyframe2<K> getCurrentKeyframe() {
        float frame = getFrame();
        Keyframe2<K> current = keyframes.get(0);
        for (int i = 1; i < keyframes.size(); i++) {
            if (keyframes.get(i).startFrame <= frame) {
                current = keyframes.get(i);
            }
        }
        return current;
    }

    /** How far the progress is through the current keyframe, 0..1. */
    public float getLinearProgress() {
        if (keyframes.isEmpty()) {
            return 0f;
        }
        Keyframe2<K> keyframe = getCurrentKeyframe();
        float span = keyframe.endFrame - keyframe.startFrame;
        if (keyframe.isStatic() || span <= 0f) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (getFrame() - keyframe.startFrame) / span));
    }

    /** {@link #getLinearProgress()} through the current keyframe's interpolator. */
    public float getInterpolatedProgress() {
        if (keyframes.isEmpty()) {
            return 0f;
        }
        Keyframe2<K> keyframe = getCurrentKeyframe();
        return keyframe.isStatic() ? 0f : keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public A getValue() {
        // The cached value is reused here even when a value callback is set, unlike the animation
        // library, which skips its cache whenever a callback is set.
        if (cachedValue != null && lastValue == progress) {
            return cachedValue;
        }
        A value = getValue(getCurrentKeyframe(), getInterpolatedProgress());
        cachedValue = value;
        lastValue = progress;
        return value;
    }

    public abstract A getValue(Keyframe2<K> keyframe, float keyframeProgress);
}
