/*
 * Variable node that reads a value out of JSON by a path. The path is split into segments, and get
 * walks them one level at a time, following plain keys or key-plus-index array lookups. It also
 * descends into string values that parse as JSON objects. Missing keys, wrong types or bad indexes
 * end the walk with null, and JSONObject.NULL is turned into Java null.
 */
package com.bytedance.adsdk.hc.hc.expr;

import android.text.TextUtils;

import com.bytedance.adsdk.expression.core.ast.Token;
import com.bytedance.adsdk.expression.core.token.TokenCategory;
import com.bytedance.adsdk.expression.core.token.TokenType;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * json路径
 *
 */
public class JsonPath implements Token {
    public final String path;

    /**
     * 构造
     *
     * @param path 数值
     */
    public JsonPath(String path) {
        this.path = path;
    }

    @Override
    public TokenCategory getCategory() {
        return TokenType.VARIABLE;
    }

    /**
     * 从第index个索引开始，获取value
     */
    private Object get(String[] arrays, int index, JSONObject data) {
        if (arrays == null || arrays.length <= 0 || index >= arrays.length || data == null) {
            return null;
        }

        Object dataObj = null;
        String key = arrays[index];
        int start = key.indexOf(StringHelper.getString(""));
        int end = key.indexOf(StringHelper.getString(""));
        // A segment holding both marker strings, with the start marker first, is a key followed by
        // an index. The index text runs from one character after the start marker up to the end
        // marker.
        if (start >= 0 && end >= 0 && start <= end) {
            String childKey = key.substring(0, start);
            String index1Str = key.substring(start + 1, end);
            int index1 = 0;
            try {
                index1 = Integer.parseInt(index1Str);
            } catch (NumberFormatException e) {
                LogUtils.d(e);
                return null;
            }

            Object childObj = data.opt(childKey);
            // If the key is absent or its value is not an array, dataObj stays null; opt also
            // gives null for an index out of range.
            if (childObj instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) childObj;
                dataObj = jsonArray.opt(index1);
            }
        } else {
            dataObj = data.opt(key);
        }

        if (index == arrays.length - 1) {
            //当前已经是最后一层
            return dataObj;
        } else if (dataObj instanceof String) {
            try {
                JSONObject childJson = new JSONObject((String) dataObj);
                return get(arrays, index + 1, childJson);
            } catch (JSONException e) {
                LogUtils.d(e);
            }
            // A string that is not valid JSON is returned as it is, even though path segments
            // remain.
            return dataObj;
        } else if (dataObj instanceof JSONObject) {
            JSONObject childJson = (JSONObject) dataObj;
            return get(arrays, index + 1, childJson);
        }
        // Numbers, booleans, arrays and absent values cannot be descended into, so the walk stops
        // with null.
        return null;
    }

    public Object evaluate(String path, JSONObject data) {
        if (!TextUtils.isEmpty(path)) {
            String[] arrays = path.split(StringHelper.getString(""));
            return get(arrays, 0, data);
        }
        return null;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> dataMap) {
        if (dataMap == null || dataMap.size() <= 0) {
            return null;
        }

        JSONObject data = dataMap.get(StringHelper.getString(""));
        Object object = evaluate(path, data);
        // Converting JSONObject.NULL means callers only need to test for Java null, which the
        // operator nodes rely on.
        if (object == JSONObject.NULL) {
            return null;
        }

        return object;
    }

    @Override
    public String toExpression() {
        return this.path;
    }

    @Override
    public String toString() {
        StringBuilder decodedString = new StringBuilder(StringHelper.getString(""));
        return decodedString.append(path).append(StringHelper.getString("")).toString();
    }
}
