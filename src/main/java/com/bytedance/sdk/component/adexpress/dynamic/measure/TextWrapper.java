/*
 * Prefixes non-empty text with a fixed string and, unless a marker appears after position 0,
 * finishes it through UiStringHelper.appendDecodedAndBuild; null or empty text returns unchanged.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import android.text.TextUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class TextWrapper {

    public static String wrapText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        int prefixIndex = text.indexOf(StringHelper.getString(""));
        sb.append(text);
        if (prefixIndex > 0) {
            return sb.toString();
        }
        return UiStringHelper.appendDecodedAndBuild("", sb);
    }
}
