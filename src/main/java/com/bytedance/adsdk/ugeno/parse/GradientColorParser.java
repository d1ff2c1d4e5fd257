/*
 * Parses color and gradient strings into ARGB ints and GradientDrawable settings. parseGradient
 * strips an outer wrapper, takes the text before the first color marker as an angle for
 * parseOrientation, then reads color stops, sizing its arrays by the number of '%' characters and
 * decoding each stop through parseColor and NumberParser. Color failures fall back to default
 * colors, while any gradient failure returns null.
 */
package com.bytedance.adsdk.ugeno.parse;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger;

import app.download.core.StringHelper;

//作用：这个是控制渐变色
public class GradientColorParser {

    /**
     * True only for a non-empty string that starts with the gradient marker prefix.
     */
    public static boolean isGradient(String background) {
        if (TextUtils.isEmpty(background))
            return false;
        if (background.startsWith(StringHelper.getString(""))) {
            return true;
        }
        return false;
    }

    /**
     * colors and positions are parallel arrays with one entry per stop; positions are fractions,
     * so a stop written at 50 percent is stored as 0.5.
     */
    public static class GradientInfo {
        public GradientDrawable.Orientation orientation;
        public int colors[];
        public float positions[];
    }

    //取色值
    public static int parseColor(String color) {
        // Uses opaque black as the fallback for empty or unreadable input.
        return parseColor(color, 0xFF000000);
    }


    //统计字符出现次数
    public static int countChar(String value, char c) {
        // Null or empty input counts zero occurrences.
        if (TextUtils.isEmpty(value))
            return 0;
        int count = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == c) {
                count += 1;
            }
        }
        return count;
    }

    public static int parseColor(String colorStr, int parseErrorColor) {


        if (TextUtils.isEmpty(colorStr)) {
            return parseErrorColor;
        }
        // This one keyword maps to 0, a fully transparent color.
        if (colorStr.equals(StringHelper.getString(""))) {
            return 0;
        }

        // A 4-character #RGB value doubles each digit after a prefix, so digits F0A become FF00AA
        // before Color.parseColor reads them.
        if (colorStr.charAt(0) == '#' && colorStr.length() == 4) {
            StringBuilder sbColor = new StringBuilder(StringHelper.getString(""));
            char[] ca = colorStr.toCharArray();
            for (int index = 1; index < ca.length; ++index) {
                sbColor.append(ca[index]);
                sbColor.append(ca[index]);
            }
            return Color.parseColor(sbColor.toString());
        }
        // Six- and eight-digit hex values go straight to Color.parseColor, which throws
        // IllegalArgumentException on bad digits; that is not caught here.
        if (colorStr.charAt(0) == '#' && colorStr.length() == 7) {
            return Color.parseColor(colorStr);
        }
        if (colorStr.charAt(0) == '#' && colorStr.length() == 9) {
            return Color.parseColor(colorStr);
        }

        if (colorStr.startsWith(StringHelper.getString(""))) {
            // The four comma-style fields are red, green, blue as 0–255 values truncated to int
            // and alpha as 0–1 rounded to 0–255; 255, 0, 0 and 0.5 give alpha 128 and 0x80FF0000,
            // and any other field count returns parseErrorColor.
            String data = colorStr.substring(colorStr.indexOf(StringHelper.getString("")) + 1, colorStr.indexOf(StringHelper.getString("")));
            String datas[] = data.split(StringHelper.getString(""));
            if (datas != null && datas.length == 4) {
                float r = Float.parseFloat(datas[0]);
                float g = Float.parseFloat(datas[1]);
                float b = Float.parseFloat(datas[2]);
                float alpha = Float.parseFloat(datas[3]);
                int color = 0;
                int rInt = (int) r;
                int alphaInt = (int) (alpha * 255f + 0.5f);

                color = color | (alphaInt << 24);
                color = color | (rInt << 16);
                color = color | (((int) g) << 8);
                color = color | ((int) b);
                return color;
            }
            return parseErrorColor;
        }

        // Any other unrecognized form gives opaque black rather than parseErrorColor.
        return 0xFF000000;
    }

    /**
     * Alpha outside 0–255 is logged and replaced by 255; only the top byte changes, so 0xFF112233
     * with alpha 128 becomes 0x80112233.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            alpha = 255;
            Logger.log(StringHelper.getString(""), StringHelper.getString(""));
        }
        return alpha << 24 | (color & 0x00ffffff);
    }

    public static GradientInfo parseGradient(String gradientStr) {
        try {
            if (TextUtils.isEmpty(gradientStr))
                return null;
            gradientStr = gradientStr.substring(gradientStr.indexOf(StringHelper.getString("")) + 1, gradientStr.lastIndexOf(StringHelper.getString("")));
            if (TextUtils.isEmpty(gradientStr))
                return null;

            // The '%' count sets the array sizes; if the loop stops early, the remaining entries
            // stay 0.
            int count = countChar(gradientStr, '%');
            int startColorIndex = gradientStr.indexOf(StringHelper.getString(""));
            String orientation = gradientStr.substring(0, startColorIndex);
            GradientInfo gradientInfo = new GradientInfo();
            gradientInfo.orientation = parseOrientation(orientation);

            String args2 = gradientStr.substring(startColorIndex + 1);
            int colors[] = new int[count];
            float positions[] = new float[count];
            for (int i = 0; i < count; i++) {
                // Each stop runs up to the next end marker; the color is the text before the
                // separator (the marker if present, otherwise a space), and the position is the
                // text between the separator and the marker, divided by 100. Skipping two
                // characters past the marker moves to the next stop.
                int rightQuoteIndex = args2.indexOf(StringHelper.getString(""));
                String colorDef = args2.substring(0, rightQuoteIndex + 1).trim();
                int indexColor = colorDef.indexOf(colorDef.contains(StringHelper.getString("")) ? StringHelper.getString("") : " ");
                colors[i] = parseColor(colorDef.substring(0, indexColor + 1).trim());
                String position = colorDef.substring(indexColor + 1, colorDef.indexOf(StringHelper.getString(""))).trim();

                positions[i] = NumberParser.parseFloat(position, 0) / 100f;

                if (args2.length() > rightQuoteIndex + 2) {
                    args2 = args2.substring(rightQuoteIndex + 2);
                } else {
                    break;
                }
            }
            // Fewer than two stops, or any exception while parsing, yields null.
            if (count < 2)
                return null;
            gradientInfo.colors = colors;
            gradientInfo.positions = positions;
            return gradientInfo;
        } catch (Throwable e) {
            return null;
        }
    }

    public static GradientDrawable.Orientation parseOrientation(String value) {
        try {
            // When a unit marker is present, the last three characters are dropped before the
            // integer parse; unmatched angles give BOTTOM_TOP, and unparseable text gives
            // LEFT_RIGHT.
            if (value.contains(StringHelper.getString(""))) {
                value = value.substring(0, value.length() - 3).trim();
            }
            int orientationValueInt = Integer.parseInt(value);
            if (orientationValueInt == 90) {
                return GradientDrawable.Orientation.LEFT_RIGHT;
            }
            if (orientationValueInt == 180) {
                return GradientDrawable.Orientation.TOP_BOTTOM;
            }
            if (orientationValueInt == 270) {
                return GradientDrawable.Orientation.RIGHT_LEFT;
            }
            if (orientationValueInt == 135) {
                return GradientDrawable.Orientation.TL_BR;
            }
            if (orientationValueInt == 45) {
                return GradientDrawable.Orientation.BL_TR;
            }
        } catch (Exception ignore) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
        return GradientDrawable.Orientation.BOTTOM_TOP;
    }
}
