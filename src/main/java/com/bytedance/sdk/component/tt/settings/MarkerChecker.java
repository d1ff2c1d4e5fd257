package com.bytedance.sdk.component.tt.settings;

import android.text.TextUtils;

import java.util.Map;

import app.download.core.StringHelper;

public class MarkerChecker {
    public static boolean hasMarker(Map<String, String> extraInfo) {
        if (extraInfo == null)
            return false;
        String markers = "";
        // Takes the value of the first non-empty of two keys and checks it for the marker
        if (!TextUtils.isEmpty(extraInfo.get(StringHelper.getString(""))))
            markers = extraInfo.get(StringHelper.getString(""));
        else if (!TextUtils.isEmpty(extraInfo.get(StringHelper.getString(""))))
            markers = extraInfo.get(StringHelper.getString(""));
        if (markers.contains(StringHelper.getString(""))) {
            return true;
        }
        return false;
    }
}
