// Stand-in for the ad SDK's template animation attributes: no template is parsed, so every attribute keeps its plain default.
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

public class DynamicInfo {
    private int repeatCount;

    public String getType() {
        return "";
    }

    public double getDuration() {
        return 0;
    }

    public double getDelay() {
        return 0;
    }

    public double getInterval() {
        return 0;
    }

    public String getDirection() {
        return "";
    }

    public String getAnimationDirection() {
        return "";
    }

    public String getTimingFunction() {
        return "";
    }

    public String getSlideType() {
        return "";
    }

    public float getBounceDistance() {
        return 0;
    }

    public double getScaleX() {
        return 1;
    }

    public double getScaleY() {
        return 1;
    }

    public float getTranslateDistance() {
        return 0;
    }

    public float getTranslateX() {
        return 0;
    }

    public float getTranslateY() {
        return 0;
    }

    public int getAlphaFrom() {
        return 100;
    }

    public int getAlphaTo() {
        return 100;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public String getFlashStyle() {
        return "";
    }

    public String getScaleAnchor() {
        return "";
    }

    public String getAnimationTag() {
        return "";
    }

    public String getRevealType() {
        return "";
    }
}
