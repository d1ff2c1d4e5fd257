/*
 * Converts template resource bundle data between JSON and its inherited TemplateModel fields: a
 * template type, a template version and a list of resource items, each with a URL, a file name and
 * a size. Parsing runs from fromJsonString2 into parseJson, and serialization runs through
 * toJsonString. Both directions are gated by isValid, so a bundle lacking a type or a version is
 * never returned from parsing and never written out.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.resource;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.template.model.TemplateModel;
import com.bytedance.sdk.component.adexpress.template.model.TemplateModel.ResourceItem;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 模板资源包信息数据模型类，来解析模板json数据
 */
public class ResourceBundle extends TemplateModel {

    public ResourceBundle() {
        super();
    }

    /**
     * Takes the type, version and resource list from another model. A null argument leaves an
     * empty bundle that fails isValid.
     */
    public ResourceBundle(TemplateModel templateNetworkModel) {
        super();
        if (templateNetworkModel != null) {
            this.setTemplateType(templateNetworkModel.getTemplateType());
            this.setTemplateVersion(templateNetworkModel.getTemplateVersion());
            this.setResources(templateNetworkModel.getResources());
        }
    }

    public static ResourceBundle fromJsonString2(String jsonStr) {
        // Null or empty input returns null without parsing, and malformed JSON is logged and also
        // yields null.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return parseJson(jsonObject);
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return null;
    }

    public static ResourceBundle parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ResourceBundle resourceBundle = new ResourceBundle();
        // optString yields an empty string for an absent key, which then makes isValid reject the
        // bundle.
        resourceBundle.setTemplateType(jsonObject.optString(StringHelper.getString("")));
        resourceBundle.setTemplateVersion(jsonObject.optString(StringHelper.getString("")));
        JSONArray resourceArray = jsonObject.optJSONArray(StringHelper.getString(""));
        List<ResourceItem> resources = new ArrayList<>();
        if (resourceArray != null && resourceArray.length() > 0) {
            for (int i = 0; i < resourceArray.length(); i++) {
                JSONObject resourceObj = resourceArray.optJSONObject(i);
                // Array entries that are not JSON objects are skipped, so the list may be shorter
                // than the array. A missing size reads as 0.
                if (resourceObj != null) {
                    ResourceItem resourceItem = new ResourceItem();
                    resourceItem.setUrl(resourceObj.optString(StringHelper.getString("")));
                    resourceItem.setFileName(resourceObj.optString(StringHelper.getString("")));
                    resourceItem.setSize(resourceObj.optInt(StringHelper.getString("")));
                    resources.add(resourceItem);
                }
            }
        }
        resourceBundle.setResources(resources);
        // An empty resource list still passes, because only the type and the version decide
        // whether the parsed bundle is kept.
        if (resourceBundle.isValid()) {
            return resourceBundle;
        }
        return null;
    }

    @Override
    public boolean isValid() {
        // Resources are not checked, so a bundle with zero resources counts as valid.
        return !TextUtils.isEmpty(this.getTemplateVersion()) && !TextUtils.isEmpty(this.getTemplateType());
    }

    @Override
    public String toJsonString() {
        if (!isValid()) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();
            // putOpt drops a key whose value is null, so absent fields are omitted rather than
            // written as null.
            object.putOpt(StringHelper.getString(""), getTemplateType());
            object.putOpt(StringHelper.getString(""), getTemplateVersion());
            JSONArray resourceArray = new JSONArray();
            // A null resource list gives an empty array, and null items are left out instead of
            // failing the whole serialization.
            if (getResources() != null) {
                for (ResourceItem item : getResources()) {
                    if (item == null) {
                        continue;
                    }
                    JSONObject itemObj = new JSONObject();
                    itemObj.putOpt(StringHelper.getString(""), item.getUrl());
                    itemObj.putOpt(StringHelper.getString(""), item.getFileName());
                    itemObj.putOpt(StringHelper.getString(""), item.getSize());
                    resourceArray.put(itemObj);
                }
            }
            object.putOpt(StringHelper.getString(""), resourceArray);
            return object.toString();
        } catch (JSONException e) {
            LogUtils.d(e);
        }
        return null;
    }
}
