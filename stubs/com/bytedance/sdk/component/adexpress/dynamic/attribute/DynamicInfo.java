// Stand-in for the ad SDK's DynamicInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

public class DynamicInfo {
    public int getAlphaFrom() { return 0; }
    public int getAlphaTo() { return 0; }
    public java.lang.Object getAnimationDirection() { return null; }
    public java.lang.Object getAnimationTag() { return null; }
    public java.lang.Object getBounceDistance() { return null; }
    public int getDelay() { return 0; }
    public java.lang.Object getDirection() { return null; }
    public int getDuration() { return 0; }
    public java.lang.Object getFlashStyle() { return null; }
    public int getInterval() { return 0; }
    public int getRepeatCount() { return 0; }
    public java.lang.Object getRevealType() { return null; }
    public java.lang.Object getScaleAnchor() { return null; }
    public java.lang.Object getScaleX() { return null; }
    public java.lang.Object getScaleY() { return null; }
    public java.lang.String getSlideType() { return null; }
    public java.lang.Object getTimingFunction() { return null; }
    public java.lang.Object getTranslateDistance() { return null; }
    public java.lang.Object getTranslateX() { return null; }
    public java.lang.Object getTranslateY() { return null; }
    public java.lang.Object getType() { return null; }
}
