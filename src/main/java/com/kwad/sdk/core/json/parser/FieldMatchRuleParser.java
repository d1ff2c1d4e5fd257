/*
 * Copies a HookSpec.ParamSpec between its JSON form and the model. The ParamSpec holds several
 * type, value, field and class name strings, a list of element strings, and a list of child
 * ParamSpecs. Reading is recursive: each child JSON object is handed to a new ParamSpec's own
 * parseJson, so nested specs form a tree. Writing puts back the non-empty strings and always puts
 * both lists.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.trace.report.HookSpec;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public final class FieldMatchRuleParser
        implements JsonConverter {
    public static void readJson(HookSpec.ParamSpec paramParamSpec, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            return;
        }
        paramParamSpec.typeName = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramParamSpec.typeName)) {
            paramParamSpec.typeName = "";
        }
        paramParamSpec.valueText = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramParamSpec.valueText)) {
            paramParamSpec.valueText = "";
        }
        paramParamSpec.elementTypeName = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramParamSpec.elementTypeName)) {
            paramParamSpec.elementTypeName = "";
        }
        // Both lists are replaced with fresh ArrayLists on every read. Entries from an earlier
        // read never carry over, and a missing array key leaves an empty list rather than null.
        paramParamSpec.elementTexts = new ArrayList();
        JSONArray localTextArray = paramJSONObject.optJSONArray(StringHelper.getString(""));
        int i;
        if (localTextArray != null) {
            i = 0;
            while (i < localTextArray.length()) {
                // Each array element must be a JSON string. Any other value, including JSON null,
                // fails the String cast with ClassCastException.
                paramParamSpec.elementTexts.add((String) localTextArray.opt(i));
                i += 1;
            }
        }
        paramParamSpec.fieldName = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramParamSpec.fieldName)) {
            paramParamSpec.fieldName = "";
        }
        paramParamSpec.className = paramJSONObject.optString(StringHelper.getString(""));
        if (JSONObject.NULL.toString().equals(paramParamSpec.className)) {
            paramParamSpec.className = "";
        }
        paramParamSpec.children = new ArrayList();
        JSONArray localChildArray = paramJSONObject.optJSONArray(StringHelper.getString(""));
        if (localChildArray != null) {
            i = 0;
            while (i < localChildArray.length()) {
                // Each child gets a new ParamSpec, which parses its own entry from
                // optJSONObject(i). That call yields null for an element that is not a JSON
                // object. Children are added in array order.
                HookSpec.ParamSpec localParamSpec = new HookSpec.ParamSpec();
                localParamSpec.parseJson(localChildArray.optJSONObject(i));
                paramParamSpec.children.add(localParamSpec);
                i += 1;
            }
        }
    }

    public static JSONObject writeJson(HookSpec.ParamSpec paramParamSpec, JSONObject paramJSONObject) {
        if (paramJSONObject == null) {
            paramJSONObject = new JSONObject();
        }
        if ((paramParamSpec.typeName != null) && (!paramParamSpec.typeName.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramParamSpec.typeName);
        }
        if ((paramParamSpec.valueText != null) && (!paramParamSpec.valueText.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramParamSpec.valueText);
        }
        if ((paramParamSpec.elementTypeName != null) && (!paramParamSpec.elementTypeName.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramParamSpec.elementTypeName);
        }
        // The element-text list is passed to JsonUtils.putValue with no empty check, unlike the
        // string fields around it. The child list at the end is handled the same way.
        JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramParamSpec.elementTexts);
        if ((paramParamSpec.fieldName != null) && (!paramParamSpec.fieldName.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramParamSpec.fieldName);
        }
        if ((paramParamSpec.className != null) && (!paramParamSpec.className.equals(""))) {
            JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramParamSpec.className);
        }
        JsonUtils.putValue(paramJSONObject, StringHelper.getString(""), paramParamSpec.children);
        return paramJSONObject;
    }

    /**
     * Both interface methods cast the generic model to HookSpec.ParamSpec and delegate to the
     * static methods above.
     */
    @Override
    public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        readJson((HookSpec.ParamSpec) paramJsonModel, paramJSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
        return writeJson((HookSpec.ParamSpec) paramJsonModel, paramJSONObject);
    }
}
