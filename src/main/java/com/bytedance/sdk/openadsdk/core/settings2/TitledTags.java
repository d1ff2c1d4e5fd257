/*
 * Reads a title string and a tag list from an ad extras map, where the tags arrive as the text of
 * a JSON array; for example ["a","b"] gives [a, b]. Any failure, such as a wrong value type or a
 * null map, is caught and logged, leaving the fields at their defaults or at whatever was set
 * before the failure.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.download.core.StringHelper;

import com.bytedance.sdk.component.utils.LogUtils;

public class TitledTags {
    public String title = "";
    public List<String> tags = new ArrayList<>();

    public TitledTags(Map<String, Object> extras) {
        try {
            // Assigned before the tags check, so a missing title key replaces the "" default with
            // null.
            title = (String) extras.get(StringHelper.getString(""));
            String tagsStr = (String) extras.get(StringHelper.getString(""));
            if (TextUtils.isEmpty(tagsStr)) {
                return;
            }
            // The list is replaced only after the text parses, so malformed JSON leaves the empty
            // default; optString turns non-string elements into text, so 3 becomes "3".
            JSONArray arr = new JSONArray(tagsStr);
            tags = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                String el = arr.optString(i);
                tags.add(el);
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTags() {
        return tags;
    }
}
