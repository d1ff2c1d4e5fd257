// Stand-in for the ad SDK's ElementInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

public class ElementInfo {
    public static com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementInfo fromJson(org.json.JSONObject p0) { return null; }
    public float getAlpha() { return 0; }
    public double getAspectRatio() { return 0; }
    public java.lang.Object getBackgroundColor() { return null; }
    public int getBlurRadius() { return 0; }
    public int getBorderRadius() { return 0; }
    public java.lang.Object getBorderWidth() { return null; }
    public java.lang.String getCaption() { return null; }
    public int getCornerRadius() { return 0; }
    public int getDepth() { return 0; }
    public java.lang.String getDescription() { return null; }
    public double getDuration() { return 0; }
    public int getElevation() { return 0; }
    public java.lang.String getExtraData() { return null; }
    public int getFlexGrow() { return 0; }
    public java.lang.String getFontFamily() { return null; }
    public java.lang.String getFontName() { return null; }
    public java.lang.String getHint() { return null; }
    public java.lang.String getImageUrl() { return null; }
    public int getIndex() { return 0; }
    public java.lang.Object getJson() { return null; }
    public java.lang.String getLabel() { return null; }
    public int getLayer() { return 0; }
    public float getLetterSpacing() { return 0; }
    public int getLineCount() { return 0; }
    public java.lang.String getLinkUrl() { return null; }
    public boolean getLocaleJson() { return false; }
    public int getMaxHeight() { return 0; }
    public int getMaxLines() { return 0; }
    public java.lang.Object getMaxWidth() { return null; }
    public java.lang.Object getMinHeight() { return null; }
    public int getMinWidth() { return 0; }
    public int getOrder() { return 0; }
    public int getPadding() { return 0; }
    public int getPaddingTop() { return 0; }
    public int getPriority() { return 0; }
    public double getRotation() { return 0; }
    public float getScale() { return 0; }
    public double getScaleX() { return 0; }
    public int getShadowRadius() { return 0; }
    public int getSpacing() { return 0; }
    public java.lang.Object getStrokeColor() { return null; }
    public int getStrokeWidth() { return 0; }
    public org.json.JSONObject getStyleJson() { return null; }
    public java.lang.String getStyleName() { return null; }
    public java.util.List<java.lang.String> getTags() { return null; }
    public java.lang.String getText() { return null; }
    public java.lang.String getTextAlign() { return null; }
    public java.lang.Object getTextColor() { return null; }
    public java.lang.String getTextShadow() { return null; }
    public int getTextSize() { return 0; }
    public long getTimestamp() { return 0; }
    public java.lang.String getTooltip() { return null; }
    public java.lang.String getTrackingId() { return null; }
    public int getVersion() { return 0; }
    public java.lang.Object getWeight() { return null; }
    public boolean hasValue() { return false; }
    public boolean isAnimated() { return false; }
    public boolean isBold() { return false; }
    public boolean isEnabled() { return false; }
    public boolean isFlagSet() { return false; }
    public boolean isFocusable() { return false; }
    public boolean isHidden() { return false; }
    public boolean isInteractive() { return false; }
    public boolean isScrollable() { return false; }
    public boolean isSelected() { return false; }
    public boolean isVisible() { return false; }
    public void normalize() {}
    public void setBold(boolean p0) {}
    public void setColor(int p0) {}
    public void setDensity(float p0) {}
    public void setFontName(java.lang.String p0) {}
    public void setFontSize(int p0) {}
    public void setMaxLines(int p0) {}
    public void setSuffix(java.lang.String p0) {}
    public void setText(java.lang.String p0) {}
    public void setValue(java.lang.String p0) {}
}
