/*
 * Estimates the width and height in dp that a template node's text will occupy, choosing what to
 * measure from the node type. measureDynamicValue dispatches on type: some types get fixed or
 * JSON-given sizes, many substitute a resource or fixed string and call measureText, and the rest
 * fall through to an arithmetic estimate built from font size, spacing, line scale and maximum
 * width read from dataJson. measureText goes through measureTextSize, measureTextDp and
 * measureTextPx, which lays out a throwaway TextView in the AdConfig context and converts pixels
 * to dp. The static sourceTag is shared state: when non-empty it supplies the fallback text for
 * one node type.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementInfo;
import com.bytedance.sdk.component.adexpress.dynamic.attribute.LayoutNode;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.adexpress.image.FeatureCheck;
import com.bytedance.sdk.component.adexpress.render.ExpressSession;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourcesUtils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 动态文本测量：按节点类型将文本解析并测量宽高（dp），返回 tempDirName。
 */
public class DynamicTextMeasurer {

    /**
     * Mutable static shared by every call; hasSourceTag treats null and empty alike as unset.
     */
    public static String sourceTag;

    /** 按固定尺寸测量的节点类型 */
    public static final Set<String> skipTypes = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(StringHelper.getString(""), StringHelper.getString(""),
                    StringHelper.getString(""), StringHelper.getString(""))));

    /**
     * 文本不含分隔符时，取 fallbackText（为空时取文本第二段）测量；否则返回 0 尺寸。
     */
    public static tempDirName measureWithFallback(tempDirName result, String rawText, String dataJson, String fallbackText) {
        // If rawText contains the marker string, or no non-empty text can be found, the passed-in
        // result is zeroed in place and returned; otherwise a fresh measurement is returned.
        if (!rawText.contains(StringHelper.getString(""))) {
            String textToMeasure = fallbackText;
            if (TextUtils.isEmpty(textToMeasure)) {
                textToMeasure = extractSecondSegment(rawText);
            }
            if (!TextUtils.isEmpty(textToMeasure)) {
                return measureText(textToMeasure, dataJson);
            }
        }
        result.width = 0;
        result.height = 0;
        return result;
    }

    /** 仅测量文本（无类型特殊处理）的便捷方法 */
    public static tempDirName measureText(String text, String dataJson) {
        // Always measures without forcing a single line.
        return measureTextSize(text, dataJson, false);
    }

    /**
     * 按节点类型测量一个节点的文本尺寸（dp）。
     *
     * @param rawText    原始文本
     * @param nodeType   节点类型
     * @param dataJson   样式数据 JSON
     * @param firstLine  是否按多行计算高度
     * @param sourceType 是否以 maxLineNum 限制行数
     * @param maxLineNum 最大行数
     * @param rating     评分（须在 0~5 之间）
     * @param context    会话上下文
     * @return 测量得到的宽高（dp），无效时为 0,0
     */
    public static tempDirName measureDynamicValue(String rawText, String nodeType, String dataJson,
            boolean firstLine, boolean sourceType, int maxLineNum, LayoutNode styleNode, double maxTextFormat,
            int maxLength, double rating, String iconPathMd5, ExpressSession context) {
        String cleanedText = rawText;
        // context is read before any branch, so it must be non-null for every node type.
        String contextType = context.getSourceType();
        int contextOffset = context.getOffset();
        // In dynamic mode these four types get a zero size unless maxLength is exactly 4.
        if (AdConfig.isDynamicEnabled() && maxLength != 4 && (TextUtils.equals(nodeType, StringHelper.getString(""))
                || TextUtils.equals(nodeType, StringHelper.getString(""))
                || TextUtils.equals(nodeType, StringHelper.getString(""))
                || TextUtils.equals(nodeType, StringHelper.getString("")))) {
            return new tempDirName(0, 0);
        }
        tempDirName result = new tempDirName();
        // Text that starts with the marker, or any type in skipTypes, gets a fixed size and skips
        // all later branches.
        if (cleanedText.startsWith(StringHelper.getString("")) || skipTypes.contains(nodeType)) {

            // 固定尺寸类型：部分类型直接从 dataJson 取尺寸，否则为 10x10
            try {
                // For these types the size is a single number from dataJson used for both sides,
                // giving a square; if the key is missing optDouble yields NaN, which is returned
                // as is. A dataJson parse failure falls back to 10x10.
                if (StringHelper.getString("").equals(nodeType) || (AdConfig.isDynamicEnabled()
                        && StringHelper.getString("").equals(nodeType))) {
                    JSONObject obj = new JSONObject(dataJson);
                    result.height = (float) obj.optDouble(StringHelper.getString(""));
                    result.width = result.height;
                    return result;
                }
            } catch (Exception ignored) {
            }
            result.width = 10;
            result.height = 10;
            return result;
        }
        // For this type, outside dynamic mode, text containing the marker or a set sourceTag
        // routes to measureWithFallback, with sourceTag preferred as the fallback text.
        if (StringHelper.getString("").equals(nodeType)) {
            if (!AdConfig.isDynamicEnabled() && ((!TextUtils.isEmpty(cleanedText) && cleanedText.contains(
                    StringHelper.getString(""))) || hasSourceTag())) {
                if (hasSourceTag()) {
                    return measureWithFallback(result, cleanedText, dataJson, sourceTag);
                }
                return measureWithFallback(result, cleanedText, dataJson, "");
            }
            // Placeholder size: 10 wide when the text equals one fixed string, 20 otherwise,
            // always 10 high.
            result.width = StringHelper.getString("").equals(cleanedText) ? 10 : 20;
            result.height = 10;
            // In dynamic mode the height becomes the font size from dataJson (0 if unreadable),
            // unless the type-plus-text string contains a marker, in which case a resource label
            // is measured instead.
            if (AdConfig.isDynamicEnabled()) {
                String attr = UiStringHelper.concatStrings(nodeType, cleanedText);
                double sizeDp = optDoubleFromJson(dataJson);
                if (attr.contains(StringHelper.getString(""))) {
                    String label = ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString(""));
                    return measureText(label, dataJson);
                }
                result.height = (float) sizeDp;
            }
            return result;
        }
        // These two types only prepend a resource string and do not return, so the prefixed text
        // continues to the later type checks.
        if (StringHelper.getString("").equals(nodeType)) {
            cleanedText = ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString("")) + cleanedText;
        }
        if (StringHelper.getString("").equals(nodeType)) {
            cleanedText = ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString("")) + cleanedText;
        }
        // Unparsable text counts as 0; in dynamic mode a negative count yields a zero size.
        // Example: text "abc" is measured as the template filled with 0 between the fixed prefix
        // and suffix.
        if (StringHelper.getString("").equals(nodeType)) {
            int value = 0;
            try {
                value = Integer.parseInt(cleanedText);
            } catch (NumberFormatException ignored) {
            }
            if (AdConfig.isDynamicEnabled() && value < 0) {
                return new tempDirName(0, 0);
            }
            String template = ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString(""));
            String body = String.format(template, value);
            return measureText(new StringBuilder(StringHelper.getString("")).append(body).append(StringHelper.getString("")).toString(), dataJson);
        }
        if (StringHelper.getString("").equals(nodeType)) {
            int value = 0;
            try {
                value = Integer.parseInt(cleanedText);
            } catch (NumberFormatException ignored) {
            }
            if (AdConfig.isDynamicEnabled() && value < 0) {
                return new tempDirName(0, 0);
            }
            // The DecimalFormat output itself serves as the format string, with value passed as
            // its argument.
            String formatted = String.format(new DecimalFormat(StringHelper.getString("")).format(value), value);
            return measureText(new StringBuilder(StringHelper.getString("")).append(formatted).append(StringHelper.getString("")).toString(), dataJson);
        }
        // Dynamic mode gives a square sized by the font size; otherwise a resource string stands
        // in for the text.
        if (StringHelper.getString("").equals(nodeType)) {
            if (AdConfig.isDynamicEnabled()) {
                tempDirName entity = new tempDirName();
                double sizeDp = optDoubleFromJson(dataJson);
                entity.height = (float) sizeDp;
                entity.width = (float) sizeDp;
                return entity;
            }
            String resourceText = ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString(""));
            return measureText(resourceText, dataJson);
        }
        // In timer mode with a supported source type, the rounded maxTextFormat minus the context
        // offset chooses the string: (int)(x + 0.5) rounds half up for non-negative x. Example:
        // 12.6 rounds to 13, and with offset 4 gives 9, which is below 10, so the first pair of
        // strings is used.
        if (StringHelper.getString("").equals(nodeType) || TextUtils.equals(StringHelper.getString(""), nodeType)) {
            if (context.isTimerMode() && FeatureCheck.isSupported(contextType)) {
                if ((int) (maxTextFormat + 0.5) - contextOffset < 10) {
                    if (AdConfig.isDynamicEnabled()) {
                        return measureText(StringHelper.getString(""), dataJson);
                    }
                    String template = ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString(""));
                    return measureText(String.format(template, StringHelper.getString("")), dataJson);
                }
                if (AdConfig.isDynamicEnabled()) {
                    return measureText(StringHelper.getString(""), dataJson);
                }
                String template = ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString(""));
                return measureText(String.format(template, StringHelper.getString("")), dataJson);
            }
            // Outside timer mode, maxTextFormat is compared with 10 directly, without rounding or
            // offset.
            if (maxTextFormat < 10.0) {
                return measureText(StringHelper.getString(""), dataJson);
            }
            return measureText(StringHelper.getString(""), dataJson);
        }
        if (TextUtils.equals(StringHelper.getString(""), nodeType)) {

            String resourceText = ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString(""));
            return measureText(new StringBuilder(StringHelper.getString("")).append(resourceText).toString(), dataJson);
        }
        if (TextUtils.equals(StringHelper.getString(""), nodeType)) {

            String template = ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString(""));
            String formatted = String.format(template, StringHelper.getString(""));
            return measureText(StringHelper.getString("").concat(String.valueOf(formatted)), dataJson);
        }
        if (StringHelper.getString("").equals(nodeType)) {

            tempDirName measured = measureText(new StringBuilder(StringHelper.getString("")).append(ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString(""))).toString(), dataJson);
            // Dynamic mode rescales the measured height by the dataJson factor over 1.2 and makes
            // the result square. Example: height 24 with factor 1.5 gives 30. A parse failure
            // keeps the measured height.
            if (AdConfig.isDynamicEnabled()) {
                try {
                    JSONObject obj = new JSONObject(dataJson);
                    double factor = obj.optDouble(StringHelper.getString(""));
                    measured.height = (float) (measured.height * factor / 1.2);
                } catch (Throwable ignore) {
                }
                measured.width = measured.height;
            }
            return measured;
        }
        if (StringHelper.getString("").equals(nodeType)) {
            String resourceText = ResourcesUtils.getString(AdConfig.getContext(), StringHelper.getString(""));
            return measureText(resourceText, dataJson);
        }
        if (StringHelper.getString("").equals(nodeType)) {

            return measureText(StringHelper.getString(""), dataJson);
        }
        if (StringHelper.getString("").equals(nodeType)) {

            // In dynamic mode a rating outside 0 to 5 yields a zero size.
            if (AdConfig.isDynamicEnabled() && (rating < 0 || rating > 5)) {
                return new tempDirName(0, 0);
            }
            return measureText(StringHelper.getString(""), dataJson);
        }
        if (TextUtils.equals(StringHelper.getString(""), nodeType)) {
            return measureText(StringHelper.getString(""), dataJson);
        }
        if (StringHelper.getString("").equals(nodeType)) {

            return measureText(StringHelper.getString(""), dataJson);
        }
        // In dynamic mode, empty text for this type is filled from the element's locale JSON under
        // the device language; styleNode must be non-null here, and a null info keeps the text
        // empty.
        if (StringHelper.getString("").equals(nodeType) && AdConfig.isDynamicEnabled()) {
            if (TextUtils.isEmpty(cleanedText)) {
                ElementInfo info = styleNode.getNode().getInfo();
                if (info != null) {
                    cleanedText = info.getLocaleJson() != null ? styleNode.getNode().getInfo().getLocaleJson().optString(DisplayUtils.getLocaleLanguage(AdConfig.getContext())) : "";
                }
            }
        }
        // These types are measured directly with the text as it now stands, including any prefix
        // or locale fill added above; one type joins this group only when dynamic mode is off or
        // the context source type differs from a fixed value.
        if (StringHelper.getString("").equals(nodeType) || StringHelper.getString("").equals(nodeType) || StringHelper.getString("").equals(nodeType) || StringHelper.getString("").equals(nodeType) || StringHelper.getString("").equals(nodeType) || StringHelper.getString("").equals(nodeType) || StringHelper.getString("").equals(nodeType) || StringHelper.getString("").equals(nodeType) || StringHelper.getString("").equals(nodeType) || (StringHelper.getString("").equals(nodeType) && (!AdConfig.isDynamicEnabled() || !StringHelper.getString("").equals(contextType))) || TextUtils.equals(StringHelper.getString(""), nodeType) || TextUtils.equals(StringHelper.getString(""), nodeType)) {

            return measureText(cleanedText, dataJson);
        }
        float textHeight;
        float textWidth;
        float maxWidth;
        float totalTextWidth;
        try {
            JSONObject jsonAll = new JSONObject(dataJson);
            int textLen = cleanedText.length();
            float charSize = (float) jsonAll.optDouble(StringHelper.getString(""));
            float charSpacing = (float) jsonAll.optDouble(StringHelper.getString(""));
            float lineScale = (float) jsonAll.optDouble(StringHelper.getString(""));
            maxWidth = (float) jsonAll.optDouble(StringHelper.getString(""));
            // Spacing sits between characters, not after the last one. Example: size 14, spacing
            // 2, 5 characters gives 16 * 5 - 2 = 78.
            totalTextWidth = (charSize + charSpacing) * textLen - charSpacing;
            LogUtils.logDebug(StringHelper.getString(""), new StringBuilder(StringHelper.getString("")).append(charSpacing).append(StringHelper.getString("")).append(lineScale).append(StringHelper.getString("")).append(maxWidth).append(StringHelper.getString("")).append(totalTextWidth).toString());

            if (StringHelper.getString("").equals(nodeType)) {
                result.width = charSize;
                result.height = charSize;
                return result;
            }

            // Dynamic mode requires a 0 to 5 rating and maxLength 4; the height comes from
            // measuring a fixed string, and the width is five character sizes.
            if (StringHelper.getString("").equals(nodeType)) {
                if (AdConfig.isDynamicEnabled() && (rating < 0 || rating > 5 || maxLength != 4)) {
                    return new tempDirName(0, 0);
                }
                result = measureText(StringHelper.getString(""), dataJson);
                result.width = charSize * 5;
                return result;
            }

            if (StringHelper.getString("").equals(nodeType)) {
                result.width = charSize;
                result.height = charSize;
                return result;
            } else if (firstLine) {
                int lineCount = (int) (totalTextWidth / maxWidth) + 1;
                if (sourceType && lineCount >= maxLineNum) {
                    lineCount = maxLineNum;
                }
                textHeight = (float) (lineScale * charSize * lineCount * 1.2);
                textWidth = maxWidth;
            } else {
                textHeight = (float) (lineScale * charSize * 1.2);
                textWidth = totalTextWidth;
                if (totalTextWidth > maxWidth) {
                    textWidth = maxWidth;
                }
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
            // On a dataJson parse failure the estimate is abandoned and result is returned without
            // it.
            return result;
        }
        // For these types the estimate is replaced by a real TextView measurement of the text with
        // newlines turned into spaces; in multi-line mode its height is multiplied by the same
        // capped line count. Any exception falls back to the estimate.
        if (StringHelper.getString("").equals(nodeType) || (AdConfig.isDynamicEnabled() && StringHelper.getString("").equals(contextType) && StringHelper.getString("").equals(nodeType))) {
            try {
                String realStr = cleanedText.replace('\n', ' ');
                tempDirName measured = measureTextSize(realStr, dataJson, false);
                if (firstLine) {
                    int lineCountx = (int) (totalTextWidth / maxWidth) + 1;
                    int linesx = sourceType && lineCountx >= maxLineNum ? maxLineNum : lineCountx;
                    measured.height *= linesx;
                }
                return measured;
            } catch (Exception ignored) {
            }
        }
        result.width = textWidth;
        result.height = textHeight;
        return result;
    }

    /** 测量文本并转为 dp 宽高；指定开关为 0 时高度置 0 */
    public static tempDirName measureTextSize(String text, String dataJson, boolean singleLine) {
        tempDirName size = new tempDirName();
        try {
            JSONObject x_res = new JSONObject(dataJson);

            // The font size comes from optDoubleFromJson, so an unreadable value measures at size
            // 0.
            double fontSizeSp = optDoubleFromJson(dataJson);
            int[] whDp = measureTextDp(text, (float) fontSizeSp, singleLine);

            size.width = whDp[0];
            size.height = whDp[1];
            // The switch defaults to 1 when absent; only an explicit 0 zeroes the height.
            double heightSwitch = x_res.optDouble(StringHelper.getString(""), 1);
            if (heightSwitch == 0) {
                size.height = 0;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return size;
    }

    public static String getSourceTag() {
        return sourceTag;
    }

    /** 按分隔符拆分并返回第二段，不足两段时返回空串 */
    public static String extractSecondSegment(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // split treats its argument as a regular expression; a string with fewer than two segments
        // yields an empty result.
        String[] segments = s.split(StringHelper.getString(""));
        if (segments != null && segments.length >= 2) {
            return segments[1];
        }
        return "";
    }

    /** 按 sp 下文本实际占用空间转 dp 的宽高 */
    public static int[] measureTextDp(String text, float textSizeSp, boolean singleLine) {
        // Each pixel side, already padded by measureTextPx, is converted to dp separately.
        int[] wh = measureTextPx(text, textSizeSp, singleLine);
        int wDp = DisplayUtils.pxToDp(AdConfig.getContext(), wh[0]);
        int hDp = DisplayUtils.pxToDp(AdConfig.getContext(), wh[1]);
        return new int[] { wDp, hDp };
    }

    /**
     * The size is stored as a string and parsed; a missing key gives an empty string, whose parse
     * fails, so any parse or lookup failure returns 0.
     */
    public static double optDoubleFromJson(String dataJson) {
        try {
            JSONObject obj = new JSONObject(dataJson);
            return Double.parseDouble(obj.optString(StringHelper.getString("")));
        } catch (Throwable t) {
            return 0;
        }
    }

    public static boolean hasSourceTag() {
        return !TextUtils.isEmpty(sourceTag);
    }

    /** 在上下文中测量 TextView 实际宽高（像素），各加 2 */
    public static int[] measureTextPx(String text, float textSizeSp, boolean singleLine) {
        try {
            // Lays out a fresh TextView with the size in sp and font padding off; 2 px is added to
            // each side of a successful measurement, and any exception returns 0,0.
            TextView textView = new TextView(AdConfig.getContext());
            textView.setTextSize(textSizeSp);
            textView.setText(text);
            textView.setIncludeFontPadding(false);
            if (singleLine) {
                textView.setSingleLine();
            }
            textView.measure(-2, -2);
            return new int[] { textView.getMeasuredWidth() + 2, textView.getMeasuredHeight() + 2 };
        } catch (Exception e) {
            return new int[] { 0, 0 };
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public static boolean isEnabled() { return false; }
    // (end of added members)
}
