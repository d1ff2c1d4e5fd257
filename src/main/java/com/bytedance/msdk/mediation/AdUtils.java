/*
 * Static helpers for mediation: pulling a number out of text, building a value from a type and a
 * real value, and checking whether ads may be requested, given a settings switch and network
 * state.
 */
package com.bytedance.msdk.mediation;

import android.text.TextUtils;

import com.bytedance.msdk.core.AdManager;
import com.bytedance.msdk.network.ThreadRunner;

import java.util.ArrayList;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public abstract class AdUtils {

    /**
     * 根据类型type 解析value中的数字
     *
     * @param type  类型
     * @param value 待解析的字符串
     * @return 解析结果
     */
    public static String parseFirstNumber(String type, String value) {
        if (TextUtils.isEmpty(value))
            return "";

        if (TextUtils.equals(type, StringHelper.getString(""))) {
            // split treats the separator as a regular expression; the result is the second token
            // of the first segment, trimmed, or empty when either part is missing.
            String[] arraySplit_temp = value.split(StringHelper.getString(""));
            if (arraySplit_temp != null && arraySplit_temp.length > 0) {
                String temp = arraySplit_temp[0];
                if (TextUtils.isEmpty(temp)) {
                    return "";
                }
                String[] array_temp = temp.trim().split(StringHelper.getString(""));
                if (array_temp != null && array_temp.length >= 2) {
                    String realValue = array_temp[1];
                    if (TextUtils.isEmpty(realValue)) {
                        return "";
                    }
                    return realValue.trim();
                }
            }
            return "";
        }

        // Collects runs of ASCII digits; a run is stored when a non-digit ends it or when it
        // reaches the last character. The check at the end of each step returns the first stored
        // run at once, so for "ab12c34" the result is "12", returned as the 'c' is read.
        ArrayList<String> temp = new ArrayList<>();
        StringBuilder sbNumber = new StringBuilder();
        char[] array = value.toCharArray();
        for (int i = 0; i < array.length; i++) {
            if (array[i] >= '0' && array[i] <= '9') {
                sbNumber = sbNumber.append(array[i]);
                if (i == array.length - 1) {
                    temp.add(sbNumber.toString());
                    break;
                }
            } else {
                if (sbNumber.length() > 0) {
                    temp.add(sbNumber.toString());
                    sbNumber.delete(0, sbNumber.length());
                }
            }

            if (temp.size() > 0) {
                return temp.get(0);
            }
        }

        // Reached only when no run was stored, as in "abc", or when the first run ends at the last
        // character and the loop broke before its check, as in "ab12"; temp therefore holds at
        // most one entry here, and the final character of the built text is cut off.
        StringBuilder sbAll = new StringBuilder();
        for (String s : temp) {
            UiStringHelper.appendDecodedTwoStrings(sbAll, s, "");
        }
        if (sbAll.length() > 0) {
            sbAll.delete(sbAll.length() - 1, sbAll.length());
        }
        return sbAll.toString();
    }

    /**
     * 根据类型type 来返回实际的value
     *
     * @param type      类型
     * @param value     原始值
     * @param realValue 实际值
     * @return 拼接后的值
     */
    public static String buildValue(String type, String value, String realValue) {
        if (TextUtils.isEmpty(realValue)) {
            return value;
        }
        if (TextUtils.equals(type, StringHelper.getString("")) || TextUtils.equals(type, StringHelper.getString(""))) {
            return UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString(value), realValue);
        }
        return value;
    }

    public static boolean isAdAvailable() {
        // Both connectivity checks run before the settings switch is read; the result is true only
        // if ads are enabled in settings and either check reports a connection.
        boolean isConn = ThreadRunner.isConnected(AdManager.getContext());
        boolean isConnWifi = ThreadRunner.isWifiConnected(AdManager.getContext());
        return AdManager.getSettings().isAdEnabled() && (isConn || isConnWifi);
    }
}
