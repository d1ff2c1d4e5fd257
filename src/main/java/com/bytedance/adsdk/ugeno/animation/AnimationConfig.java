/*
 * Holds the settings for one animation: timing, repeats, pivot, interpolator name, effect bindings
 * and per-property keyframes. AnimationParser fills it in and AnimationRunner reads it when it
 * builds the animator. The fields are public and also reachable through plain getters and setters
 * that do no checking, so any value, null included, is stored as given.
 */
package com.bytedance.adsdk.ugeno.animation;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class AnimationConfig {
    public String animationType;
    public long startDelay;
    /**
     * Starts at 1, so a config that never gets setEnabled counts as enabled; startIfEnabled in the
     * runner skips the start only when this is 0.
     */
    public int enabled = 1;
    public long duration;
    /**
     * Raw count from the data; AnimationParser.toRepeatMode later maps negative to infinite, 0 to
     * 1 and n to n - 1, so 3 becomes 2.
     */
    public int repeatCount;
    public String repeatMode;
    /**
     * Null when the source had no pivot or not exactly two entries; the runner then leaves the
     * view's pivot untouched.
     */
    public Pivot pivot;
    public String interpolator;
    public JSONObject bindings;

    /**
     * Property name mapped to offset → value text; TreeMap keeps offsets ascending, so frames
     * given as 1.0 then 0.0 iterate as 0.0, 1.0. Null when the source array was missing or empty.
     */
    public Map<String, TreeMap<Float, String>> keyframes;

    /**
     * Coordinates stay as text until the view has a size, when parseDimension turns them into
     * pixels.
     */
    public static class Pivot {
        public String pivotX;
        public String pivotY;
    }
    public long getStartDelay() {
        return startDelay;
    }
    public long getDuration() {
        return duration;
    }

    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public JSONObject getBindings() {
        return bindings;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPivot(Pivot pivot) {
        this.pivot = pivot;
    }

    public void setRepeatMode(String repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setKeyframes(Map<String, TreeMap<Float, String>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setBindings(JSONObject bindings) {
        this.bindings = bindings;
    }

    public String getInterpolator() {
        return interpolator;
    }

    public Pivot getPivot() {
        return pivot;
    }

    public Map<String, TreeMap<Float, String>> getKeyframes() {
        return keyframes;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setInterpolator(String interpolator) {
        this.interpolator = interpolator;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getAnimationType() {
        return animationType;
    }

    public String getRepeatMode() {
        return repeatMode;
    }

    /**
     * Passes every field in turn to the string helpers on one builder, keyframes first and
     * interpolator last.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        sb.append(keyframes);
        sb.append(StringHelper.getString(""));
        UiStringHelper.appendLongAndDecodedString(sb, duration, "");
        UiStringHelper.appendIntAndDecodedTail(sb, repeatCount, "");
        UiStringHelper.appendDecodedTwoStrings(sb, repeatMode, "");
        UiStringHelper.appendLongAndDecodedString(sb, startDelay, "");
        UiStringHelper.appendDecodedTwoStrings(sb, animationType, "");
        UiStringHelper.appendIntAndDecodedTail(sb, enabled, "");
        return UiStringHelper.appendTwoCharsAndBuild(sb.append(pivot).append('\'').append(StringHelper.getString("")),
                interpolator, '\'', '}');
    }
}
