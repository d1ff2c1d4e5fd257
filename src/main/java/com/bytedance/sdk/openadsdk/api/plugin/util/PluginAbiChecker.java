/*
 * Decides whether a configured list of entries conflicts with the device's CPU ABIs. loadEntries
 * parses a JSON array string once into the static entries field. hasSingleMatchingEntry loads it
 * and tests for exactly one entry holding a fixed substring. isIncompatibleAbi is true only when
 * that holds and hasSupportedAbi finds no matching ABI in Build.SUPPORTED_ABIS.
 */
package com.bytedance.sdk.openadsdk.api.plugin.util;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.Logger2;

import java.util.Arrays;

import org.json.JSONArray;

import app.download.core.StringHelper;

public class PluginAbiChecker {

    public static String[] entries;

    public static boolean hasSingleMatchingEntry() {
        loadEntries();
        if (entries == null || entries.length == 0) {
            return false;
        }
        // A list of two or more entries never counts as a match, even if one of them holds the
        // substring.
        return entries.length == 1 && entries[0].toLowerCase().contains(StringHelper.getString(""));
    }

    public static boolean isIncompatibleAbi() {
        return hasSingleMatchingEntry() && !hasSupportedAbi();
    }

    public static boolean hasSupportedAbi() {
        String[] arr = Build.SUPPORTED_ABIS;
        // Logs the ABI list, or a fixed placeholder when it is null, before checking it.
        Logger2.log(new StringBuilder(StringHelper.getString("")).append(arr == null ? StringHelper.getString("") : Arrays.toString(arr)).toString());
        if (arr == null) {
            final boolean r = false;
            return r;
        }
        for (String abi : arr) {
            if (TextUtils.isEmpty(abi)) {
                continue;
            }
            abi = abi.toLowerCase();
            if (abi.contains(StringHelper.getString(""))) {
                return true;
            }
        }
        return false;
    }

    public static void loadEntries() {
        // Once parsed, the array is kept. When the source string is empty or fails to parse,
        // entries stays null and the next call tries again.
        if (entries != null) {
            return;
        }
        if (TextUtils.isEmpty(StringHelper.getString(""))) {
            return;
        }
        try {
            JSONArray arr = new JSONArray(StringHelper.getString(""));
            String[] result = new String[arr.length()];
            for (int i = 0; i < arr.length(); i++) {
                String entry = arr.getString(i);
                result[i] = entry;
            }
            // Assigned only after every element has been read, so an error part-way never leaves a
            // partial array in entries.
            entries = result;
        } catch (Exception e) {
            // ignore
        }
    }

}
