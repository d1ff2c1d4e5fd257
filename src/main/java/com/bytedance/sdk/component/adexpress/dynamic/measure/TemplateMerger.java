/*
 * Combines a template with instance data into one widget JSON. findTemplate picks a template item
 * by index and passes its props to mergeJson. mergeJson overlays the data's nested properties on
 * the template's and copies the template's other top-level keys into a new object. It then sets
 * one fixed entry and overlays a second nested object from the data onto its counterpart in the
 * result.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicTemplate;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class TemplateMerger {

    /**
     * Nested objects are not copied: templateProps and resultWidget are the template's own
     * objects, so each merge also changes the template. A missing nested property object throws
     * NullPointerException, which the JSONException catch does not cover.
     */
    public static JSONObject mergeJson(JSONObject template, JSONObject data) {
        JSONObject result = new JSONObject();
        try {
            JSONObject templateProps = template.optJSONObject(StringHelper.getString(""));
            JSONObject dataProps = data.optJSONObject(StringHelper.getString(""));
            Iterator<String> keys = dataProps.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                templateProps.put(key, dataProps.opt(key));
            }

            keys = template.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A key matching the first name is dropped; one matching the second name receives
                // the merged properties instead of the template's value.
                if (TextUtils.equals(key, StringHelper.getString(""))) {
                    continue;
                }
                if (TextUtils.equals(key, StringHelper.getString(""))) {
                    result.put(key, templateProps);
                } else {
                    result.put(key, template.opt(key));
                }
            }

            // Written after the copy loop, so it overrides any value the template had under that
            // key.
            result.put(StringHelper.getString(""), StringHelper.getString(""));
            JSONObject dataWidget = data.optJSONObject(StringHelper.getString(""));
            JSONObject resultWidget = result.optJSONObject(StringHelper.getString(""));
            // Overlay is skipped unless both objects exist; one key from the data's object is
            // never copied.
            if (dataWidget != null && resultWidget != null) {
                keys = dataWidget.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (StringHelper.getString("").equals(key)) {
                        continue;
                    }
                    resultWidget.put(key, dataWidget.opt(key));
                }
            }
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * Returns null for a null or empty list, when no non-null item has the index, or when the
     * match has no props; with indices 0, 2, 2 and index 2 the first item with index 2 is used.
     */
    public JSONObject findTemplate(List<DynamicTemplate.TemplateItem> items, int index, JSONObject data) {
        if (items == null || items.size() <= 0) {
            return null;
        }

        DynamicTemplate.TemplateItem target = null;
        for (DynamicTemplate.TemplateItem item : items) {
            if (item != null && item.index == index) {
                target = item;
                break;
            }
        }
        if (target == null) {
            return null;
        }

        JSONObject props = target.props;
        if (props == null) {
            return null;
        }
        return mergeJson(props, data);
    }
}
