/*
 * Parses one dislike filter group from a JSON object and writes it back to JSON. The constructor
 * reads the type, forced flag, key and value, and builds the option list through
 * FilterOption.fromJson, keeping only valid options. It then appends the supplied option unless a
 * parsed option already has its name. Title and tag are set separately and are never serialized.
 */
package com.bytedance.sdk.openadsdk.core.dislike.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.common.dislike.FilterItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class FilterGroup {

    public final int type;
    public final boolean forced;
    public final String key;
    public final String value;
    public String title;
    public String tag;
    /**
     * Filled only by the constructor, in parse order followed by any appended option; getOptions
     * returns this same mutable list.
     */
    public final List<FilterItem> filterItems = new ArrayList<>();


    public FilterGroup(JSONObject jsonObject, FilterOption filterOption) {
        type = jsonObject.optInt(StringHelper.getString(""), 0);
        forced = jsonObject.optBoolean(StringHelper.getString(""), false);
        // Stays false when the options array is missing, so a non-null filterOption is then
        // appended to an otherwise empty list.
        boolean n = false;
        final String name = filterOption == null ? "" : filterOption.getName();
        JSONArray array = jsonObject.optJSONArray(StringHelper.getString(""));
        if (array != null) {
            boolean contains = false;
            for (int i = 0; i < array.length(); i++) {
                FilterOption item = FilterOption.fromJson(array.optJSONObject(i));
                if (item != null && item.isValid()) {
                    filterItems.add(item);
                    // The name match is case-sensitive, and TextUtils.equals treats two nulls as
                    // equal.
                    if (!contains && TextUtils.equals(item.getName(), name)) {
                        contains = true;
                    }
                }
            }
            n = contains;
        }
        // append the given option when no parsed option has the same name
        if (filterOption != null && !n) {
            filterItems.add(filterOption);
        }
        key = jsonObject.optString(StringHelper.getString(""));
        value = jsonObject.optString(StringHelper.getString(""));
    }

    public JSONArray optionsToJsonArray() {
        JSONArray jsonArray = new JSONArray();
        // Items that are not FilterOption, or whose toJson returns null because the name or id is
        // empty, are skipped, so the array can be shorter than getOptions.
        if (filterItems != null) {
            for (FilterItem item : filterItems) {
                if (item instanceof FilterOption) {
                    JSONObject jsonObject = ((FilterOption) item).toJson();
                    if (jsonObject != null) {
                        jsonArray.put(jsonObject);
                    }
                }
            }
        }
        return jsonArray;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public List<FilterItem> getOptions() {
        return filterItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        // Only a type of exactly 1 counts; the default 0 used when the field is missing does not.
        return type == 1;
    }

    /**
     * Overwrites any entries already under these keys in the caller's object; key, value, title
     * and tag are not written.
     */
    public void fillJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put(StringHelper.getString(""), type);
        jsonObject.put(StringHelper.getString(""), optionsToJsonArray());
        jsonObject.put(StringHelper.getString(""), isForced());
    }

    public boolean isForced() {
        return forced;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }
}
