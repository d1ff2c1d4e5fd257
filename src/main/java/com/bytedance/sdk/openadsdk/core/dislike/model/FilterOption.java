/*
 * Represents one dislike option as a tree node with a name, id, selected flag and child options,
 * and converts it to and from JSON. fromJson recurses into children and keeps only those that pass
 * isValid. toJson recurses back and returns null for a node lacking a name or id. The child list
 * is created lazily by addChild, so children stays null until a first child is added.
 */
package com.bytedance.sdk.openadsdk.core.dislike.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.common.dislike.FilterItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class FilterOption extends FilterItem {

    public boolean selected;
    public List<FilterItem> children;
    public String name;
    public String id;

    public FilterOption() {
        super(null);
    }

    public FilterOption(String name, String id) {
        super(null);
        this.name = name;
        this.id = id;
    }

    /**
     * Returns null for null input or for any Throwable raised while parsing. Otherwise it returns
     * the node even if the node itself is invalid, leaving that check to the caller, as
     * FilterGroup does.
     */
    public static FilterOption fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            FilterOption option = new FilterOption();
            // optString gives an empty string for a missing field, which makes isValid false.
            option.setName(jsonObject.optString(StringHelper.getString("")));
            option.setId(jsonObject.optString(StringHelper.getString("")));
            option.setSelected(jsonObject.optBoolean(StringHelper.getString("")));
            JSONArray array = jsonObject.optJSONArray(StringHelper.getString(""));
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    FilterOption child = FilterOption.fromJson(array.optJSONObject(i));
                    if (child != null && child.isValid()) {
                        option.addChild(child);
                    }
                }
            }
            return option;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isValid() {
        // Both fields must be non-null and non-empty; for example name "x" with id "" is invalid.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(id);
    }

    public JSONObject toJson() {
        try {
            if (isValid()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringHelper.getString(""), getName());
                jsonObject.put(StringHelper.getString(""), getId());
                jsonObject.put(StringHelper.getString(""), isSelected());
                // The children key is written only when at least one entry was added, so a node
                // whose children are all non-FilterOption items is written as childless.
                if (hasChildren()) {
                    JSONArray array = new JSONArray();
                    for (FilterItem item : getChildren()) {
                        if (item instanceof FilterOption) {
                            array.put(((FilterOption) item).toJson());
                        }
                    }
                    if (array.length() > 0) {
                        jsonObject.put(StringHelper.getString(""), array);
                    }
                }
                return jsonObject;
            }
        } catch (Throwable e) {
            // ignore
        }
        return null;
    }

    @Override
    public void addChild(FilterItem filterItem) {
        // Null children are dropped, so hasChildren never turns true because of a null.
        if (filterItem == null) {
            return;
        }
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(filterItem);
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public List<FilterItem> getChildren() {
        return children;
    }
}
