// Stand-in for the ad SDK's KeyframeSource: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.animation.property;

public class KeyframeSource {
    public java.lang.Object ALPHA;
    public java.lang.Object DIMENSION;
    public java.lang.Object ROTATION;
    public java.lang.Object ROTATION_X;
    public java.lang.Object ROTATION_Y;
    public java.lang.Object SCALE;
    public java.lang.Object SCALE_X;
    public java.lang.Object SCALE_Y;
    public java.lang.Object TRANSLATE;
    public java.lang.Object TRANSLATE_X;
    public java.lang.Object TRANSLATE_Y;
    public java.lang.Object context;
    public com.bytedance.adsdk.ugeno.animation.property.KeyframeSource.Defaults defaults;
    public com.bytedance.adsdk.ugeno.animation.property.KeyframeSource.Holders holders;
    public com.bytedance.adsdk.ugeno.animation.property.KeyframeSource.Keyframes keyframes;
    public java.lang.Object propertyName;
    public com.bytedance.adsdk.ugeno.animation.property.KeyframeSource.PropertyType propertyType;
    public KeyframeSource(android.content.Context p0, com.bytedance.adsdk.ugeno.view.BaseWidget p1, java.lang.String p2, java.util.TreeMap<java.lang.Float,java.lang.String> p3) {}
    public KeyframeSource(android.content.Context p0, com.bytedance.adsdk.ugeno.view.BaseWidget p1, java.lang.String p2, java.util.Map<java.lang.Float,java.lang.String> p3) {}
    public KeyframeSource() {}
    public void addDefaultKeyframe() {}
    public void addKeyframe(float p0, java.lang.String p1) {}
    public void buildKeyframes() {}
    public android.animation.TypeEvaluator createEvaluator() { return null; }
    public java.util.List<android.animation.PropertyValuesHolder> createHolders() { return null; }
    public java.lang.Object getPropertyValuesHolders() { return null; }
    public static class Defaults {
        public float getAlpha() { return 0; }
        public java.lang.Object getColor() { return null; }
        public float getDimension() { return 0; }
        public float getRotation() { return 0; }
        public float getRotationX() { return 0; }
        public float getRotationY() { return 0; }
        public float getScaleX() { return 0; }
        public float getScaleY() { return 0; }
        public float getTranslateX() { return 0; }
        public float getTranslateY() { return 0; }
    }
    public static class Holders {
        public void add(android.animation.PropertyValuesHolder p0) {}
    }
    public static class Keyframes {
        public void add(android.animation.Keyframe p0) {}
        public java.lang.Object toArray(android.animation.Keyframe[] p0) { return null; }
    }
    public static class PropertyType {
        public java.lang.String getPropertyName() { return null; }
    }
}
