/*
 * Describes a template by type, version, id, resource list, optional interaction and named child
 * templates, and converts it to and from JSON. toJsonObject writes each part and recurses into
 * children. fromJsonObject builds a model from a JSON object and recurses into its child object. A
 * model whose type, version or id is empty gets null from toJsonString and from fromJsonObject.
 * ResourceItem and Interaction are plain holders filled by fromJsonObject and read back by
 * toJsonObject.
 */
package com.bytedance.sdk.component.adexpress.template.model;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class TemplateModel {


    public String templateType;


    public String templateVersion;


    public String templateId;


    /**
     * Can be null until getResources or setResources runs. Both replace null with an empty list.
     */
    public List<ResourceItem> resources;


    /**
     * Optional. When it is null, toJsonObject omits the interaction entry entirely.
     */
    public Interaction interaction;


    /**
     * Keyed by child name. Because it is a ConcurrentHashMap, it rejects null keys and values, and
     * fromJsonObject puts only non-null children.
     */
    public Map<String, TemplateModel> children;

    /**
     * init
     */
    public TemplateModel() {
        children = new ConcurrentHashMap<>(); //并发
    }

    public String getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateVersion() {
        return this.templateVersion;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public String getTemplateId() {
        return this.templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Lazily creates and stores an empty list, so callers can add to the returned list directly.
     */
    public List<ResourceItem> getResources() {
        if (this.resources == null) {
            this.resources = new ArrayList<>();
        }
        return this.resources;
    }

    public void setResources(List<ResourceItem> resources) {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        this.resources = resources;
    }

    public Interaction getInteraction() {
        return interaction;
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    public Map<String, TemplateModel> getChildren() {
        return children;
    }

    public boolean isValid() {
        // Only these three fields decide validity. Resources, children and interaction are not
        // considered.
        return !TextUtils.isEmpty(getTemplateId()) && !TextUtils.isEmpty(getTemplateVersion()) && !TextUtils.isEmpty(getTemplateType());
    }

    /**
     * toJsonString
     */
    public String toJsonString() {
        // Returns null for an invalid model or when toJsonObject fails.
        if (isValid()) {
            JSONObject jsonObject = toJsonObject();
            if (jsonObject != null) {
                return jsonObject.toString();
            }
        }
        return null;
    }

    public JSONObject toJsonObject() {
        // Any exception while building is swallowed and null is returned. Children are serialized
        // without an isValid check.
        try {
            JSONObject json = new JSONObject();
            // putOpt skips null values, so unset type, version or id are left out.
            json.putOpt(StringHelper.getString(""), this.getTemplateType());
            json.putOpt(StringHelper.getString(""), this.getTemplateVersion());
            json.putOpt(StringHelper.getString(""), this.getTemplateId());
            JSONArray resources = new JSONArray();
            if (getResources() != null) {
                for (ResourceItem resource : getResources()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.putOpt(StringHelper.getString(""), resource.getUrl());
                    jsonObject.putOpt(StringHelper.getString(""), resource.getFileName());
                    // The size is always written, with 0 when it was never set.
                    jsonObject.putOpt(StringHelper.getString(""), resource.getSize());
                    resources.put(jsonObject);
                }
            }
            json.putOpt(StringHelper.getString(""), resources);
            // The child object is added only if at least one non-null child was written, so an
            // empty map contributes no key.
            if (!children.isEmpty()) {
                JSONObject childJsonObject = new JSONObject();
                boolean hasChild = false;
                for (String key : children.keySet()) {
                    // Looking each key up again can return null if the entry is removed
                    // concurrently. That child is skipped.
                    TemplateModel model = children.get(key);
                    if (model != null) {
                        childJsonObject.put(key, model.toJsonObject());
                        hasChild = true;
                    }
                }
                if (hasChild) {
                    json.put(StringHelper.getString(""), childJsonObject);
                }
            }
            Interaction interaction = getInteraction();
            if (interaction != null) {
                JSONObject jo = new JSONObject();
                jo.put(StringHelper.getString(""), Interaction.getType(interaction));
                jo.put(StringHelper.getString(""), Interaction.getValue(interaction));
                JSONObject params = new JSONObject();
                // A null list still produces an empty params object. For duplicate names, the
                // later pair overwrites the earlier one.
                List<Pair<String, String>> paramList = interaction.getParams();
                if (paramList != null) {
                    for (Pair<String, String> param : paramList) {
                        params.put(param.first, param.second);
                    }
                }
                jo.put(StringHelper.getString(""), params);
                json.putOpt(StringHelper.getString(""), jo);
            }
            return json;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * toTemplateModel
     */
    public static TemplateModel fromJsonString(String jsonStr) {
        // Null or unparseable text returns null. Parsed objects also pass through the validity
        // check in fromJsonObject.
        if (jsonStr == null) {
            return null;
        }
        try {
            JSONObject jo = new JSONObject(jsonStr);
            return fromJsonObject(jo);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * jsonToTemplateModel
     */
    public static TemplateModel fromJsonObject(JSONObject jsonObject) {
        // optString returns an empty string for a missing key, so any absent type, version or id
        // makes the result null.
        if (jsonObject == null) {
            return null;
        }
        TemplateModel templateModel = new TemplateModel();
        templateModel.setTemplateType(jsonObject.optString(StringHelper.getString("")));
        templateModel.setTemplateVersion(jsonObject.optString(StringHelper.getString("")));
        templateModel.setTemplateId(jsonObject.optString(StringHelper.getString("")));
        JSONArray jsonArray = jsonObject.optJSONArray(StringHelper.getString(""));
        List<ResourceItem> resources = new ArrayList<>();
        if (jsonArray != null) {
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element gives null here, and the next call then throws.
                    // fromJsonString catches that, but direct callers receive the exception.
                    JSONObject resource = jsonArray.optJSONObject(i);
                    ResourceItem resourceItem = new ResourceItem();
                    resourceItem.setUrl(resource.optString(StringHelper.getString("")));
                    resourceItem.setFileName(resource.optString(StringHelper.getString("")));
                    // optInt gives 0 when the size is missing or not numeric.
                    resourceItem.setSize(resource.optInt(StringHelper.getString("")));
                    resources.add(resourceItem);
                }
            }
        }
        templateModel.setResources(resources);

        // A failure while reading children is caught, so children added so far are kept and the
        // parent is still returned if valid.
        try {
            JSONObject children = jsonObject.optJSONObject(StringHelper.getString(""));
            if (children != null) {
                Iterator<String> temps = children.keys();
                while (temps.hasNext()) {
                    String name = temps.next();
                    JSONObject childModelJSON = children.optJSONObject(name);
                    TemplateModel childModel = fromJsonObject(childModelJSON);
                    // An invalid child parses to null and is left out of the map.
                    if (childModel != null) {
                        templateModel.getChildren().put(name, childModel);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

        if (jsonObject.has(StringHelper.getString(""))) {
            // A value that is not an object leaves the interaction unset.
            JSONObject interaction = jsonObject.optJSONObject(StringHelper.getString(""));
            if (interaction != null) {
                Interaction interactionObj = new Interaction();
                interactionObj.setType(interaction.optString(StringHelper.getString("")));
                interactionObj.setValue(interaction.optString(StringHelper.getString("")));
                JSONObject params = interaction.optJSONObject(StringHelper.getString(""));
                // Without a params object the interaction keeps null params, which toJsonObject
                // writes as an empty object.
                if (params != null) {
                    Iterator<String> keys = params.keys();
                    List<Pair<String, String>> paramList = new ArrayList<>();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // optString converts non-string values to their string form.
                        paramList.add(new Pair<>(key, params.optString(key)));
                    }
                    interactionObj.setParams(paramList);
                }

                templateModel.setInteraction(interactionObj);
            }
        }

        // Validity is checked only after all parsing, so a model with children and resources is
        // still dropped if its own id, version or type is empty.
        return templateModel.isValid() ? templateModel : null;
    }

    /**
     * ResourceItem
     */
    public static class ResourceItem {

        public int size;

        public String fileName;

        public String url;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ResourceItem) {
                return (url != null && url.equals(((ResourceItem) obj).getUrl()) && fileName != null && fileName.equals(((ResourceItem) obj).getFileName()));
            }
            return super.equals(obj);
        }

    }

    /**
     * getUrl and getValue both return the same value field. The static getters throw on a null
     * argument, so toJsonObject calls them only after its null check.
     */
    public static class Interaction {

        public String type;

        public String value;

        public List<Pair<String, String>> params;

        public static String getType(Interaction interaction) {
            return interaction.type;
        }

        public static String getValue(Interaction interaction) {
            return interaction.value;
        }

        public String getUrl() {
            return value;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setParams(List<Pair<String, String>> params) {
            this.params = params;
        }

        public List<Pair<String, String>> getParams() {
            return params;
        }
    }
}
