/*
 * Wraps one ElementDataSource, copying its element type, content, raw text, locale JSON and
 * template id, and choosing one ElementInfo as the active source. The choice depends on AdConfig's
 * source type and precise mode, and selectSourceByType can change it later. Most getters pass
 * straight through to the active info. The three color getters decode their strings with
 * parseColor. getRenderMode combines the source type, element type, description and label into a
 * numeric mode, using isSpecialType and shouldUseTextMode along the way.
 */
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

import android.graphics.Color;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.dynamic.measure.DynamicTextMeasurer;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;

import java.util.List;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class DynamicElementAttributes {
   /**
    * The backing data source; selectSourceByType reads from it again and returns false when it is
    * null.
    */
   public ElementDataSource source;
   public int elementType;
   public String textContent;
   public String rawText;
   public JSONObject extraJson;
   public String templateId;
   /**
    * The info that nearly every getter reads; the getters dereference it directly, so it must be
    * non-null before any of them is called.
    */
   public ElementInfo activeSource;

   /**
    * A source type of 1 picks getInfo and any other value picks getDefaultInfo; precise mode then
    * forces the default info regardless. The default info is read for its locale JSON
    * unconditionally, so it must be present.
    */
   public DynamicElementAttributes(ElementDataSource dataSource) {
      this.source = dataSource;
      this.elementType = dataSource.getElementType();
      this.textContent = dataSource.getContent();
      this.rawText = dataSource.getRawText();
      this.extraJson = dataSource.getDefaultInfo().getLocaleJson();
      this.templateId = dataSource.getTemplateId();
      this.activeSource = AdConfig.getSourceType() == 1 ? dataSource.getInfo() : dataSource.getDefaultInfo();
      if (AdConfig.isPreciseMode()) {
         this.activeSource = dataSource.getDefaultInfo();
      }

   }

   // Parses a color string; falls back to opaque black when it cannot be parsed.
   public static int parseColor(String colorString) {
      // Null or empty input gives opaque black. One StringHelper marker maps to 0, fully
      // transparent. A leading '#' with 7 or 9 characters (#RRGGBB or #AARRGGBB) is handed to
      // Color.parseColor.
      if (!TextUtils.isEmpty(colorString)) {
         if (colorString.equals(StringHelper.getString(""))) {
            return 0;
         } else if (colorString.charAt(0) == '#' && colorString.length() == 7) {
            return Color.parseColor(colorString);
         } else if (colorString.charAt(0) == '#' && colorString.length() == 9) {
            return Color.parseColor(colorString);
         } else {
            // Any other string must start with a StringHelper prefix. The text between two
            // StringHelper delimiters is then split into components.
            if (colorString.startsWith(StringHelper.getString(""))) {
               String inner = colorString.substring(colorString.indexOf(StringHelper.getString("")) + 1, colorString.indexOf(StringHelper.getString("")));
               String[] parts = inner.split(StringHelper.getString(""));
               if (parts != null) {
                  try {
                     if (parts.length == 4) {
                        float red = Float.parseFloat(parts[0]);
                        float green = Float.parseFloat(parts[1]);
                        float blue = Float.parseFloat(parts[2]);
                        float alpha = Float.parseFloat(parts[3]);
                        // Red, green and blue are cast to int and shifted into place, while alpha
                        // is a fraction scaled to 0..255 with rounding. For example, parts 255,
                        // 128, 0, 0.5 give alpha (int)(127.5 + 0.5) = 128, so the result is
                        // 0x80FF8000.
                        return (int)(alpha * 255.0F + 0.5F) << 24 | (int)red << 16 | (int)green << 8 | (int)blue;
                     }
                  } catch (NumberFormatException e) {
                     return 0;
                  }
               }

               // Reached when the split does not give exactly four parts.
               return -16777216;
            } else {
               return -16777216;
            }
         }
      } else {
         return -16777216;
      }
   }

   /**
    * In precise mode a substring match against any of three markers is enough. Otherwise, or when
    * no substring matches, the type must equal one of three markers exactly.
    */
   private boolean isSpecialType() {
      if (AdConfig.isPreciseMode() && (this.source.getType().contains(StringHelper.getString("")) || this.source.getType().contains(StringHelper.getString("")) || this.source.getType().contains(StringHelper.getString("")))) {
         return true;
      } else {
         return StringHelper.getString("").equals(this.source.getType()) || StringHelper.getString("").equals(this.source.getType()) || StringHelper.getString("").equals(this.source.getType());
      }
   }

   /**
    * Uses the same extraction as the component branch of parseColor but returns the raw floats.
    * Any part count other than four gives all zeros, and a non-numeric part throws
    * NumberFormatException from Float.parseFloat.
    */
   public static float[] parseColorComponents(String colorString) {
      String inner = colorString.substring(colorString.indexOf(StringHelper.getString("")) + 1, colorString.indexOf(StringHelper.getString("")));
      String[] parts = inner.split(StringHelper.getString(""));
      return parts != null && parts.length == 4 ? new float[]{Float.parseFloat(parts[0]), Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])} : new float[]{0.0F, 0.0F, 0.0F, 0.0F};
   }

   /**
    * Always false in precise mode. Otherwise true when the content contains a StringHelper marker
    * or when DynamicTextMeasurer is enabled.
    */
   private boolean shouldUseTextMode() {
      if (AdConfig.isPreciseMode()) {
         return false;
      } else {
         return !TextUtils.isEmpty(this.textContent) && this.textContent.contains(StringHelper.getString("")) || DynamicTextMeasurer.isEnabled();
      }
   }

   /**
    * Only element type 0 has display text. Non-empty content wins; otherwise the locale JSON
    * supplies the text.
    */
   public String getDisplayText() {
      if (this.elementType == 0) {
         String text = this.textContent;
         if (!TextUtils.isEmpty(text)) {
            return text;
         } else {
            // The device language is the JSON key; optString returns an empty string when that key
            // is absent.
            String language = DisplayUtils.getLocaleLanguage(AdConfig.getContext());
            return this.extraJson.optString(language);
         }
      } else {
         return "";
      }
   }

   public String getFontFamily() {
      return this.activeSource.getFontFamily();
   }

   public int getBorderWidth() {
      return (int)this.activeSource.getBorderWidth();
   }

   public int getBorderRadius() {
      return this.activeSource.getBorderRadius();
   }

   public int getLineCount() {
      return this.activeSource.getLineCount();
   }

   public int getMaxWidth() {
      return (int)this.activeSource.getMaxWidth();
   }

   public int getTextColor() {
      return parseColor(this.activeSource.getTextColor());
   }

   public int getMinHeight() {
      return (int)this.activeSource.getMinHeight();
   }

   /**
    * Only the currently active info gets the density, so switching with selectSourceByType
    * afterwards leaves the other info unchanged.
    */
   public void setDensity(float density) {
      this.activeSource.setDensity(density);
   }

   /**
    * Type 1 selects getInfo and anything else selects getDefaultInfo. activeSource is overwritten
    * even when the chosen info is null, and the result is true only for a non-null info.
    */
   public boolean selectSourceByType(int type) {
      if (this.source == null) {
         return false;
      } else {
         this.activeSource = type == 1 ? this.source.getInfo() : this.source.getDefaultInfo();
         return this.activeSource != null;
      }
   }

   public int getTextSize() {
      return this.activeSource.getTextSize();
   }

   public boolean isVisible() {
      return this.activeSource.isVisible();
   }

   public int getPriority() {
      return this.activeSource.getPriority();
   }

   public float getAlpha() {
      return this.activeSource.getAlpha();
   }

   public int getPaddingTop() {
      return this.activeSource.getPaddingTop();
   }

   public int getElevation() {
      return this.activeSource.getElevation();
   }

   public String getFontName() {
      return this.activeSource.getFontName();
   }

   /**
    * Only element type 29 exposes the raw text.
    */
   public String getRawFormat() {
      return this.elementType == 29 ? this.rawText : "";
   }

   /**
    * The align string is compared against three markers in order, giving 17, 4 or 3; any other
    * value, including null, gives 2.
    */
   public int getGravityType() {
      String align = this.activeSource.getTextAlign();
      return StringHelper.getString("").equals(align) ? 17 : (StringHelper.getString("").equals(align) ? 4 : (StringHelper.getString("").equals(align) ? 3 : 2));
   }

   public int getMaxLines() {
      return this.activeSource.getMaxLines();
   }

   public String getTextShadow() {
      return this.activeSource.getTextShadow();
   }

   public int getBackgroundColor() {
      return parseColor(this.activeSource.getBackgroundColor());
   }

   public int getWeight() {
      return (int)this.activeSource.getWeight();
   }

   public long getTimestamp() {
      return this.activeSource.getTimestamp();
   }

   public boolean isBold() {
      return this.activeSource.isBold();
   }

   public double getRotation() {
      return this.activeSource.getRotation();
   }

   public String getImageUrl() {
      return this.activeSource.getImageUrl();
   }

   public double getAspectRatio() {
      return this.activeSource.getAspectRatio();
   }

   public boolean isEnabled() {
      return this.activeSource.isEnabled();
   }

   public double getScaleX() {
      return this.activeSource.getScaleX();
   }

   public boolean isHidden() {
      return this.activeSource.isHidden();
   }

   /**
    * Content is exposed only for element types 1 and 29; every other type gets an empty string.
    */
   public String getContentText() {
      return this.elementType != 1 && this.elementType != 29 ? "" : this.textContent;
   }

   public String getTemplateId() {
      return this.templateId;
   }

   public String getLinkUrl() {
      return this.activeSource.getLinkUrl();
   }

   public boolean isCornerClipped() {
      return this.activeSource.isHidden();
   }

   public String getDescription() {
      return this.activeSource.getDescription();
   }

   public double getDuration() {
      return this.activeSource.getDuration();
   }

   public boolean isInteractive() {
      return this.activeSource.isInteractive();
   }

   public int getLayer() {
      return this.activeSource.getLayer();
   }

   public int getSpacing() {
      return this.activeSource.getSpacing();
   }

   public int getIndex() {
      return this.activeSource.getIndex();
   }

   public String getExtraData() {
      return this.activeSource.getExtraData();
   }

   public int getShadowRadius() {
      return this.activeSource.getShadowRadius();
   }

   public String getLabel() {
      return this.activeSource.getLabel();
   }

   public boolean isAnimated() {
      return this.activeSource.isAnimated();
   }

   public int getCornerRadius() {
      return this.activeSource.getCornerRadius();
   }

   public int getFlexGrow() {
      return this.activeSource.getFlexGrow();
   }

   public boolean isScrollable() {
      return this.activeSource.isScrollable();
   }

   public int getStrokeWidth() {
      return this.activeSource.getStrokeWidth();
   }

   public String getStyleName() {
      return this.activeSource.getStyleName();
   }

   public boolean isSelected() {
      return this.activeSource.isSelected();
   }

   /**
    * Content doubles as the title only for element types 2 and 13.
    */
   public String getTitle() {
      return this.elementType != 2 && this.elementType != 13 ? "" : this.textContent;
   }

   public String getTooltip() {
      return this.activeSource.getTooltip();
   }

   public String getTrackingId() {
      return this.activeSource.getTrackingId();
   }

   /**
    * Turns the gravity type into Android Gravity constants: 4 becomes CENTER (17), 3 becomes END
    * (8388613), and anything else, including a gravity type of 17 or 2, becomes START (8388611).
    */
   public int getTextGravity() {
      int gravityType = this.getGravityType();
      if (gravityType == 4) {
         return 17;
      } else {
         return gravityType == 3 ? 8388613 : 8388611;
      }
   }

   public float getScale() {
      return this.activeSource.getScale();
   }

   public boolean isFocusable() {
      return this.activeSource.isFocusable();
   }

   /**
    * Only element type 11 is numeric; other types and unparseable content give -1.0. Outside
    * precise mode the value is truncated, so "3.7" yields 3.0.
    */
   public double getNumericValue() {
      if (this.elementType != 11) {
         return -1.0;
      } else {
         try {
            double value = Double.parseDouble(this.textContent);
            return !AdConfig.isPreciseMode() ? (int)value : value;
         } catch (NumberFormatException e) {
            return -1.0;
         }
      }
   }

   public int getOrder() {
      return this.activeSource.getOrder();
   }

   public int getVersion() {
      return this.activeSource.getVersion();
   }

   // Maps the element's type and description to a render mode.
   public int getRenderMode() {
      String description = this.activeSource.getDescription();
      // Three source types short-circuit to mode 6 before any other check runs.
      if (!StringHelper.getString("").equals(this.source.getType()) && !StringHelper.getString("").equals(this.source.getType()) && !TextUtils.equals(StringHelper.getString(""), this.source.getType())) {
         if (StringHelper.getString("").equals(this.source.getType()) || StringHelper.getString("").equals(this.source.getType())) {
            return 0;
         } else if (this.elementType == 10 && TextUtils.equals(this.activeSource.getLabel(), StringHelper.getString(""))) {
            return 5;
         } else if (this.isSpecialType() && this.shouldUseTextMode()) {
            return 0;
         } else if (this.isSpecialType()) {
            return 7;
         } else if (StringHelper.getString("").equals(this.source.getType())) {
            return 3;
         } else if (!TextUtils.isEmpty(description) && !description.equals(StringHelper.getString(""))) {
            // This branch is skipped when the description equals one marker, or when it equals
            // another marker on element type 7. Those cases fall to mode 4 or 11.
            if (!description.equals(StringHelper.getString("")) && (this.source.getElementType() != 7 || !TextUtils.equals(description, StringHelper.getString("")))) {
               if (description.equals(StringHelper.getString(""))) {
                  return 1;
               }

               if (description.equals(StringHelper.getString(""))) {
                  return 2;
               }

               String label = this.activeSource.getLabel();
               return StringHelper.getString("").equals(label) ? 2 : 0;
            }

            // Mode 11 needs precise mode plus a default info that reports special rendering;
            // otherwise the result is mode 4.
            if (AdConfig.isPreciseMode() && this.source.getDefaultInfo() != null && this.source.getDefaultInfo().isSpecialRender()) {
               return 11;
            }

            return 4;
         } else {
            return 0;
         }
      } else {
         return 6;
      }
   }

   public float getLetterSpacing() {
      return this.activeSource.getLetterSpacing();
   }

   public int getBlurRadius() {
      return this.activeSource.getBlurRadius();
   }

   public String getHint() {
      return this.activeSource.getHint();
   }

   public int getDepth() {
      return this.activeSource.getDepth();
   }

   public String getCaption() {
      return this.activeSource.getCaption();
   }

   public int getMinWidth() {
      return this.activeSource.getMinWidth();
   }

   public int getMaxHeight() {
      return this.activeSource.getMaxHeight();
   }

   public int getPadding() {
      return this.activeSource.getPadding();
   }

   public List<String> getTags() {
      return this.activeSource.getTags();
   }

   /**
    * Like the text and background colors, the stroke color goes through parseColor, so an
    * unrecognised string becomes opaque black.
    */
   public int getStrokeColor() {
      return parseColor(this.activeSource.getStrokeColor());
   }
}
