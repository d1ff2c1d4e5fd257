// Stand-in for the ad SDK's KeyframeSource: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.animation.property;

public class KeyframeSource {
    public java.lang.Object context;
    public java.lang.Object defaults;
    public java.lang.Object holders;
    public java.lang.Object keyframes;
    public java.lang.Object propertyName;
    public java.lang.Object propertyType;
    public void addDefaultKeyframe() {}
    public void addKeyframe(float p0, java.lang.String p1) {}
    public void buildKeyframes() {}
    public android.animation.TypeEvaluator createEvaluator() { return null; }
    public java.util.List<android.animation.PropertyValuesHolder> createHolders() { return null; }
}
