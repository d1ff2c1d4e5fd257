/*
 * Parses a JSON string, reaches one nested object stored under a fixed key, and either reads a
 * string from it or merges it with other objects. The getters return null when parsing fails or
 * the nested object is absent. mergeJson builds a fresh object in which later arguments overwrite
 * earlier keys, while mergeMissingKeys only adds keys the destination lacks and changes that
 * destination in place. resolveValue picks between two string-building paths depending on
 * AdConfig's dynamic-mode flag.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import com.bytedance.sdk.component.adexpress.AdConfig;
import com.bytedance.sdk.component.adexpress.JsonParser;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 动态模板 JSON 工具：嵌套 JSON 取值、合并等。
 */
public class DynamicJsonUtils {

    /** 从 JSON 的嵌套对象中取出固定键的字符串；解析失败或嵌套对象不存在时返回 null */
    public static String getNestedString(String jsonString) {

        JSONObject jsonObject = JsonParser.parseJson(jsonString);

        if (jsonObject == null) {

            return null;
        }

        JSONObject   z_res = jsonObject.optJSONObject(StringHelper.getString(""));

        if (z_res == null) {

            return null;
        }

        // optString yields an empty string rather than null when the inner key is missing, so null
        // here means only a parse failure or a missing nested object.
        return z_res.optString(StringHelper.getString(""));
    }

    /** 从 JSON 的嵌套对象中取出指定 key 的字符串（key 由参数指定） */
    public static String getNestedStringByKey(String jsonString, String key) {

        JSONObject jsonObject = JsonParser.parseJson(jsonString);

        if (jsonObject == null) {

            return null;
        }

        // Same lookup as getNestedString, but the caller chooses the inner key.
        JSONObject   o_res = jsonObject.optJSONObject(StringHelper.getString(""));

        if (o_res == null) {

            return null;
        }

        return o_res.optString(key);
    }

    /**
     * 将 source1、json 中的嵌套对象与 source 依次合并为新对象（后者覆盖前者）。
     * 若 source 为 null 则按空对象处理；若 json 解析失败则返回 null。
     */
    public static JSONObject  mergeNestedJson(String json, JSONObject  source, JSONObject  source1) {

        JSONObject jsonObject = JsonParser.parseJson(json);

        if (jsonObject == null) {

            return null;
        }

        if (source == null) {

            source = new JSONObject ();
        }

        JSONObject nested = jsonObject.optJSONObject(StringHelper.getString(""));

        // Argument order sets precedence: source1 is copied first, then nested, then source, so
        // source wins on conflicts. Example: source1 {a:1}, nested {a:2,b:2}, source {b:3} gives
        // {a:2,b:3}. A null nested object is skipped by mergeJson.
        return mergeJson(source1, nested, source);
    }

    /** 取数组首项中固定键的嵌套对象；数组为空或首项不存在时返回 null */
    public static JSONObject  getFirstNestedObject(JSONArray jsonArray) {
        JSONObject jsonObj = null;
        // A null or empty array returns null, as does a first element that is not an object;
        // otherwise the result may still be null if that element lacks the nested key.
        if (jsonArray != null && jsonArray.length() > 0) { // 检查数组是否为null或为空
            jsonObj = jsonArray.optJSONObject(0);
            if (jsonObj == null) {

                return null;
            }
            jsonObj = jsonObj.optJSONObject(StringHelper.getString(""));
        }
        return jsonObj;
    }

    /** 将多个 JSONObject 按键合并为一个新 JSONObject（后者的同名键覆盖前者） */
    public static JSONObject  mergeJson(JSONObject ... jsonObjects) {
        JSONObject  mergedJsonObject = new JSONObject();
        for (JSONObject  jsonObject : jsonObjects) {
            if (jsonObject == null) {
                continue;
            }
            // Keys are copied in iteration order, so a duplicate key in a later object replaces
            // the earlier value.
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {

                String key = keys.next();
                try {
                    // If put throws, that key is logged and skipped, and the remaining keys still
                    // merge.
                    mergedJsonObject.put(key, jsonObject.opt(key));
                } catch (JSONException e) {
                    LogUtils.logException(e);

                }
            }
        }
        return mergedJsonObject;
    }

    /** 将 json 中嵌套对象的键补入 jsonObj（jsonObj 已有的键不覆盖） */
    public static void mergeIntoNested(String json, JSONObject  jsonObj) {
        JSONObject jsonObject = JsonParser.parseJson(json);

        if (jsonObject == null) {

            return;
        }

        if (jsonObj == null) {

            jsonObj = new JSONObject ();
        }
        JSONObject nested = jsonObject.optJSONObject(StringHelper.getString(""));
        if (nested == null) {

            return;
        }
        // Keys from the nested object are added into jsonObj in place; keys jsonObj already has
        // are left unchanged.
        mergeMissingKeys(nested, jsonObj);
    }

    /** 将 targetJsonObj 的键补入 srcJsonObj（srcJsonObj 已有的键不覆盖） */
    public static void mergeMissingKeys(JSONObject  targetJsonObj, JSONObject  srcJsonObj) {
        if (srcJsonObj == null) {
            srcJsonObj = new JSONObject ();
        }
        if (targetJsonObj == null) {
            return;
        }
        // 获取目标JSONObject中所有的键
        Iterator<String> keys = targetJsonObj.keys();
        // Values flow from the first argument into the second, which is modified in place; a null
        // first argument leaves the second untouched.
        while (keys.hasNext()) {
            String key = keys.next();
            // 如果条件JSONObject中没有这个键，则将其添加到条件JSONObject中
            if (!srcJsonObj.has(key)) {
                try {
                    srcJsonObj.put(key, targetJsonObj.opt(key));
                } catch (JSONException e) {
                    // 处理可能出现的JSONException
                    LogUtils.logException(e);
                }
            }
        }
    }

    /**
     * 动态模式下：text 不含 '.' 时先对其加工，再与 propName 组合返回；
     * 否则交由 TextWrapper 处理。
     */
    public static String resolveValue(String text, String propName) {
        // text must be non-null in dynamic mode because indexOf is called on it directly; text
        // containing '.' skips the first transform and is combined with propName as is.
        if (AdConfig.isDynamicEnabled()) {
            if(text.indexOf('.') < 0) {
                text = UiStringHelper.appendDecodedAndBuild("", UiStringHelper.newBuilderWithString( text));
            }
            return UiStringHelper.appendDecodedStringAndBuild("", UiStringHelper.newBuilderWithString( propName), text);
        }
        return TextWrapper.wrapText(text);
    }
}
