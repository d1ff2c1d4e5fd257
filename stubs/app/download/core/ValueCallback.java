// Stand-in for the animation library's value callback: gives the value to show in place of the animated one (null keeps it).
package app.download.core;

public interface ValueCallback<T> {
    T getValue(float startFrame, float endFrame, T startValue, T endValue,
               float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress);
}
