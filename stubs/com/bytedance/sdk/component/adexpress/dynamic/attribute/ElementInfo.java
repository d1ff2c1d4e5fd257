// Stand-in for the ad SDK's dynamic-template element attributes (a renderer's model): keeps the style JSON it is made from
// and the values set on it; no style key is read, so every other attribute keeps its plain default.
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

import java.util.List;

import org.json.JSONObject;

public class ElementInfo {
    public String fontFamily;
    public float borderWidth;
    public int borderRadius;
    public int lineCount;
    public float maxWidth;
    public String textColor;
    public float minHeight;
    public int textSize;
    public boolean visible;
    public int priority;
    public float alpha;
    public int paddingTop;
    public int elevation;
    public String fontName;
    public String textAlign;
    public int maxLines;
    public String textShadow;
    public String backgroundColor;
    public float weight;
    public long timestamp;
    public boolean bold;
    public double rotation;
    public String imageUrl;
    public double aspectRatio;
    public boolean enabled;
    public double scaleX;
    public boolean hidden;
    public String linkUrl;
    public String description;
    public double duration;
    public boolean interactive;
    public int layer;
    public int spacing;
    public int index;
    public String extraData;
    public int shadowRadius;
    public String label;
    public boolean animated;
    public int cornerRadius;
    public int flexGrow;
    public boolean scrollable;
    public int strokeWidth;
    public String styleName;
    public boolean selected;
    public String tooltip;
    public String trackingId;
    public float scale;
    public boolean focusable;
    public int order;
    public int version;
    public float letterSpacing;
    public int blurRadius;
    public String hint;
    public int depth;
    public String caption;
    public int minWidth;
    public int maxHeight;
    public int padding;
    public List<String> tags;
    public String strokeColor;
    public boolean specialRender;
    public String text;
    public JSONObject localeJson;
    public JSONObject styleJson;
    public int count;
    public boolean flagSet;
    public String source;
    public String value;
    public String suffix;
    public int fontSize;
    public int color;
    public float density;

    /** The attributes of an element's style JSON; none for no JSON. */
    public static ElementInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ElementInfo info = new ElementInfo();
        info.styleJson = json;
        return info;
    }

    /** Whether a value was set on the element. */
    public boolean hasValue() {
        return value != null && !value.isEmpty();
    }

    /** Brings the set values into the renderer's form: no style rule is known here, so they stay as set. */
    public void normalize() {
    }

    /** Fills the attributes a value-only element lacks: no default is known here, so they stay as they are. */
    public void applyDefaults() {
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public int getBorderRadius() {
        return borderRadius;
    }

    public int getLineCount() {
        return lineCount;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public String getTextColor() {
        return textColor;
    }

    public float getMinHeight() {
        return minHeight;
    }

    public int getTextSize() {
        return textSize;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getPriority() {
        return priority;
    }

    public float getAlpha() {
        return alpha;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getElevation() {
        return elevation;
    }

    public String getFontName() {
        return fontName;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public String getTextShadow() {
        return textShadow;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public float getWeight() {
        return weight;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isBold() {
        return bold;
    }

    public double getRotation() {
        return rotation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getAspectRatio() {
        return aspectRatio;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public double getScaleX() {
        return scaleX;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDescription() {
        return description;
    }

    public double getDuration() {
        return duration;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public int getLayer() {
        return layer;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getIndex() {
        return index;
    }

    public String getExtraData() {
        return extraData;
    }

    public int getShadowRadius() {
        return shadowRadius;
    }

    public String getLabel() {
        return label;
    }

    public boolean isAnimated() {
        return animated;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public int getFlexGrow() {
        return flexGrow;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getStyleName() {
        return styleName;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public float getScale() {
        return scale;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public int getOrder() {
        return order;
    }

    public int getVersion() {
        return version;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public String getHint() {
        return hint;
    }

    public int getDepth() {
        return depth;
    }

    public String getCaption() {
        return caption;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getPadding() {
        return padding;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public boolean isSpecialRender() {
        return specialRender;
    }

    public String getText() {
        return text;
    }

    public JSONObject getLocaleJson() {
        return localeJson;
    }

    public JSONObject getStyleJson() {
        return styleJson;
    }

    public int getCount() {
        return count;
    }

    public boolean isFlagSet() {
        return flagSet;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDensity(float density) {
        this.density = density;
    }
}
