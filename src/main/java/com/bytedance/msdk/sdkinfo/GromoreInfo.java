/*
 * Exposes version information for the mediation SDK. sdkVersion is taken from SdkEnv once, and the
 * raw info and the version string are read from SdkInit on each call. getFormattedSdkVersion and
 * getSdkVersionCode both derive their values from the raw info string.
 */
package com.bytedance.msdk.sdkinfo;

import android.text.TextUtils;

import com.bytedance.msdk.common.SdkEnv;
import com.bytedance.sdk.gromore.init.SdkInit;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class GromoreInfo {
    /**
     * Read once when the class is initialized and never refreshed.
     */
    public static final String sdkVersion = SdkEnv.getVersion();

    public static boolean enabled = true;

    // The source the mediation requests name; nothing sets another.
    public static String requestSource = "";

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static String getPluginVersion() {
        return getGromoreVersion();
    }

    public static String getFormattedSdkVersion() {
        if (!TextUtils.isEmpty(getRawSdkInfo())) {
            String[] parts = getRawSdkInfo().split(StringHelper.getString("Myk="));
            // At least four parts must exist, though only the first three are used; any shorter or
            // empty raw info returns an empty string.
            if (parts.length >= 4) {
                StringBuilder sb = new StringBuilder();
                UiStringHelper.appendDecodedTwoStrings(sb, parts[0], "QQ==");

                UiStringHelper.appendDecodedTwoStrings(sb, parts[1], "QQ==");

                sb.append(parts[2]);
                return sb.toString();
            }
        }
        return "";
    }

    public static int getSdkVersionCode() {
        // Every occurrence of the decoded separator is removed before parsing, so a remainder that
        // is not a plain integer throws NumberFormatException.
        return Integer.parseInt(getRawSdkInfo().replace(StringHelper.getString("QQ=="), ""));
    }

    public static String getRawSdkInfo() {
        return SdkInit.getRawSdkInfo();
    }

    public static String getGromoreVersion(){
        return SdkInit.getGromoreVersion();
    }
}
