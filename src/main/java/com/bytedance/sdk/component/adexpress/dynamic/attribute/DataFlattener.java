/*
 * Turns a JSON object into a flat HashMap whose keys join parent and child names with separator
 * strings from StringHelper, so later lookups need a single string. flattenJson walks the
 * top-level keys once and picks a rule per key: one named key holding an array of objects; one
 * named key holding a JSON string that is parsed and spread out; any other object value, flattened
 * one level; and every remaining value, stored under its own key. flattenNested handles one deeper
 * object inside the parsed string, while getValue and containsKey only read the map that
 * flattenJson filled.
 */
package com.bytedance.sdk.component.adexpress.dynamic.attribute;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 提供对输入的 JSON 数据的扁平化处理工具。
 * 该类的作用是将嵌套的 JSON 数据转换为单层键值对，以便于后续的数据处理和访问。
 * <p>
 * 它使用一个 JSONObject 作为输入，并创建一个 HashMap 来存储扁平化后的数据。
 * </p>
 */
public class DataFlattener {

    /**
     * 存储扁平化后的键值对的 HashMap。
     */
    public HashMap<String, Object> values = new HashMap<>();

    /**
     * 输入的 JSON 对象，用于获取原始数据。
     */
    public JSONObject json;

    public DataFlattener(JSONObject in) {
        json = in;
    }

    /**
     * 根据指定的键获取对应的值。
     *
     * @param k 要获取值的键。
     * @return 对应键的值，如果键不存在则返回 null。
     */
    public Object getValue(String k) {
        // Returns null whenever flattenJson has not produced the key, including when flattenJson
        // was never called.
        if (values.containsKey(k)) {
            return values.get(k);
        }
        return null;
    }

    /**
     * 对输入的 JSON 数据进行扁平化处理。
     * 遍历 JSON 对象，将嵌套结构转换为单层键值对，并存储到 HashMap 中。
     * <p>
     * 对于特定键，会根据其结构进行特殊处理。
     * 特定键下嵌套的 JSON 对象交由 flattenNested 方法处理。
     * </p>
     */
    public void flattenJson() {
        // The map is never cleared, so calling this again adds to and overwrites earlier entries
        // rather than replacing them.
        Iterator<String> keyJs = json.keys();
        while (keyJs.hasNext()) {
            String skey = keyJs.next();

            final Object value = json.opt(skey);

            if (TextUtils.equals(StringHelper.getString(""), skey)) {
                if (value instanceof JSONArray) {
                    // Array elements that are not objects give null from optJSONObject and are
                    // skipped. For element 1 with inner key w, the stored key is the outer key,
                    // separator, 1, separator, w.
                    for (int i = 0; i < ((JSONArray) value).length(); i++) {
                        JSONObject jsonObj = ((JSONArray) value).optJSONObject(i);
                        if (jsonObj != null) {
                            Iterator<String> keys = jsonObj.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                final Object innerValue = jsonObj.opt(key);
                                values.put(UiStringHelper.newBuilderWithString(skey).append(StringHelper.getString("")).append(i).append(StringHelper.getString("")).append(key).toString(), innerValue);
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(StringHelper.getString(""), skey)) {
                // Only a string value is parsed, and an object or array under this key is ignored.
                // If the string is not valid JSON, the exception is logged and this key adds
                // nothing.
                if (value instanceof String) {
                    try {
                        JSONObject obj = new JSONObject((String) value);
                        Iterator<String> keys = obj.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object val = obj.opt(key);
                            // Arrays are spread one entry per element, keyed by outer key,
                            // separator, inner key, separator, index. Arrays under the two
                            // excluded names fall through to the last branch and are stored whole
                            // under outer key, separator, inner key.
                            if (val instanceof JSONArray && !TextUtils.equals(key, StringHelper.getString("")) && !TextUtils.equals(key, StringHelper.getString(""))) {
                                for (int i = 0; i < ((JSONArray) val).length(); i++) {
                                    values.put(skey + StringHelper.getString("") + key + StringHelper.getString("") + i, ((JSONArray) val).opt(i));
                                }
                            } else if (val instanceof JSONObject && TextUtils.equals(key, StringHelper.getString(""))) {
                                Iterator<String> keys1 = ((JSONObject) val).keys();
                                while (keys1.hasNext()) {
                                    String next = keys1.next();
                                    Object o = ((JSONObject) val).opt(next);
                                    values.put(skey + StringHelper.getString("") + key + StringHelper.getString("") + next, o);
                                }
                            } else if (val instanceof JSONObject && TextUtils.equals(key, StringHelper.getString(""))) {
                                flattenNested(skey, key, val);
                            } else {
                                values.put(skey + StringHelper.getString("") + key, val);
                            }
                        }
                    } catch (JSONException e) {
                        LogUtils.d(e);
                    }
                }
            } else if (value instanceof JSONObject) {
                if (value != null) {
                    JSONObject jsonObj = (JSONObject) value;
                    Iterator<String> keys = jsonObj.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        final Object innerValue = jsonObj.opt(key);
                        values.put(UiStringHelper.newBuilderWithString(skey).append(StringHelper.getString("")).append(key).toString(), innerValue);
                    }
                }
            } else {
                // Scalars, arrays and JSONObject.NULL are kept as they are under their original
                // top-level key.
                String k = skey;
                final Object v = value;
                values.put(k, v);
                if (value instanceof String) {
                    values.put(k, v);
                }
            }

        }
    }

    /**
     * 处理嵌套的 JSON 对象，将其扁平化并存储到 HashMap 中。
     *
     * @param prefix   键名前缀，用于构建复合键名。
     * @param key      当前处理的键名。
     * @param nestedVal 嵌套的 JSON 对象。
     */
    private void flattenNested(String prefix, String key, Object nestedVal) {
        // The caller has already checked that nestedVal is a JSONObject, so this cast holds; keys
        // built here carry prefix and key plus one or two more levels.
        JSONObject obj = (JSONObject) nestedVal;
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String nestKey = keys.next();
            Object nestVal = obj.opt(nestKey);
            // Only the one named array is expanded per element and per field, giving prefix, key,
            // nestKey, index and field name joined by separators; other values, arrays included,
            // are stored whole.
            if (nestVal instanceof JSONArray && TextUtils.equals(nestKey, StringHelper.getString(""))) {
                for (int i = 0; i < ((JSONArray) nestVal).length(); i++) {
                    JSONObject jsonObj = ((JSONArray) nestVal).optJSONObject(i);
                    Iterator<String> keys2 = jsonObj.keys();
                    while (keys2.hasNext()) {
                        String key2 = keys2.next();
                        final Object innerValue = jsonObj.opt(key2);
                        values.put(UiStringHelper.newBuilderWithString(prefix).append(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(nestKey).append(StringHelper.getString("")).append(i).append(StringHelper.getString("")).append(key2).toString(), innerValue);
                    }
                }
            } else {
                values.put(UiStringHelper.newBuilderWithString(prefix).append(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(nestKey).toString(), nestVal);
            }
        }
    }

    /**
     * 检查指定的键是否存在于扁平化后的值中。
     *
     * @param s 要检查的键。
     * @return 如果键存在，则返回 true；否则返回 false。
     */
    public boolean containsKey(String s) {
        return values.containsKey(s);
    }
}
