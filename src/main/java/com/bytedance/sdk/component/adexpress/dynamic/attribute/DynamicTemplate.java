/*
 * Reads a template description from JSON into a DynamicTemplate: three plain string fields plus a
 * list of TemplateItem entries parsed from a JSON-array string. parse returns null only for null
 * input; otherwise it always yields an object with a non-null items list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 代表动态标签模版对象。
 */
public class DynamicTemplate {

    public String template;

    public String style;

    public String script;

    /**
     * 模版项列表。
     */
    public List<TemplateItem> items;

    /**
     * 解析 JSON 对象并构建 DynamicTemplate 实例。
     *
     * @param jsonObject 包含模板信息的 JSON 对象。
     * @return 返回构建的 DynamicTemplate 实例，如果输入为 null 则返回 null。
     */
    public static DynamicTemplate parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        DynamicTemplate model = new DynamicTemplate();
        // optString yields an empty string when the key is missing, which the JSONArray
        // constructor rejects, so items then ends up empty.
        String item = jsonObject.optString(StringHelper.getString(""));
        JSONArray json = null;
        ArrayList<TemplateItem> items = new ArrayList<>();
        try {
            json = new JSONArray((String) item);
            for (int i = 0; i < json.length(); i++) {
                JSONObject jsonObject1 = json.optJSONObject(i);
                if (jsonObject1 != null) {
                    TemplateItem templateItem = new TemplateItem();
                    templateItem.index = jsonObject1.optInt(StringHelper.getString(""));
                    // props is itself a JSON string. If it or the array fails to parse, the loop
                    // stops, the error is logged, and items keeps only the entries added before
                    // the failure, while the string fields below are still read.
                    templateItem.props = new JSONObject(jsonObject1.optString(StringHelper.getString("")));
                    items.add(templateItem);
                }
            }
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        model.items = items;

        model.template = jsonObject.optString(StringHelper.getString(""));

        model.style = jsonObject.optString(StringHelper.getString(""));

        model.script = jsonObject.optString(StringHelper.getString(""));

        return model;
    }

    /**
     * 模板项的内部类。
     */
    public static class TemplateItem {

        /**
         * 模板项的索引，用于标识模版项。
         */
        public int index;

        /**
         * 模板项的 JSON 数据。
         */
        public JSONObject props;

    }
}
