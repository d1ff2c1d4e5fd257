/*
 * Holds key/value pairs for signed reports, with static helpers around them. filterByConfig gates
 * an ad on a SwitchConfig, buildItems expands an ad into its own pair plus one pair per object in
 * its extra JSON array, and toJson signs each pair with buildSignedReport and collects them into
 * one array. The helpers share no state; both filterByConfig and buildItems read the ad's extra
 * JSON as a JSON array of objects.
 */
package com.bytedance.sdk.openadsdk.core.ad.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 上报数据结构，包含 key 和 value 键值对
 */
public class ReportItem {
    public String key;
    public String value;

    public ReportItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 如果能从开关配置里找到，直接返回广告，否则返回 null
     *
     * @param config 开关配置
     * @param base   广告基础模型
     * @return 广告模型
     */
    public static AdModel filterByConfig(SwitchConfig config, AdModel base) {
        // Returns base only when the switch for the ad key is true and, for each object in the
        // extra JSON array, the switch for the key read from it exists and is true; a missing
        // switch counts as off. Example: switches with the ad key true and an extra item's key
        // false gives null. Extra JSON that is not an array is logged and gives null.
        if (config == null) {
            return null;
        }
        Map<String, Boolean> configSwitch = config.switches;
        if (configSwitch == null) {
            return null;
        }
        if (base == null) {
            return null;
        }
        Boolean aBoolean = configSwitch.get(base.getKey());
        if (aBoolean == null || !aBoolean) {
            return null;
        }

        String extraJson = base.getExtraJson();
        if (TextUtils.isEmpty(extraJson)) {
            return base;
        }

        try {
            JSONArray array = new JSONArray(extraJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    String key = object.optString(StringHelper.getString(""));
                    Boolean b = configSwitch.get(key);
                    if (b == null) {
                        return null;
                    }
                    if (!b) {
                        return null;
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.logError(e);
            return null;
        }

        return base;
    }

    /**
     * 从 AdModel 构建 ReportItem 列表
     *
     * @param base 广告基础模型
     * @return ReportItem 列表
     */
    public static List<ReportItem> buildItems(AdModel base) {
        // The ad's own pair always comes first, then one pair per object in array order;
        // non-object entries are skipped. Unlike filterByConfig, invalid extra JSON throws a
        // RuntimeException here instead of giving null.
        if (base == null) {
            return null;
        }
        List<ReportItem> items = new ArrayList<>();
        items.add(new ReportItem(base.getKey(), base.getValue()));
        String extraJson = base.getExtraJson();
        if (TextUtils.isEmpty(extraJson)) {
            return items;
        }

        try {
            JSONArray array = new JSONArray(extraJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    String key = object.optString(StringHelper.getString(""));
                    String val = object.optString(StringHelper.getString(""));
                    items.add(new ReportItem(key, val));
                }
            }
            return items;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The sign is the uppercased hash of fixed separators joined with key, timestamp in seconds
     * and value, and that same timestamp is stored beside it; any exception leaves a partly filled
     * object.
     */
    public static JSONObject buildSignedReport(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            int timestamp = (int) (System.currentTimeMillis() / 1000);
            String str = new StringBuilder(StringHelper.getString("")).append(key).append(StringHelper.getString("")).append(timestamp).append(StringHelper.getString("")).append(value).toString();
            String sign = FileHashUtils.hash(str).toUpperCase();
            jsonObject.put(StringHelper.getString(""), key);
            jsonObject.put(StringHelper.getString(""), timestamp);
            jsonObject.put(StringHelper.getString(""), sign);
            jsonObject.put(StringHelper.getString(""), value);
        } catch (Exception ignored) {

        }
        return jsonObject;
    }

    /**
     * 将 ReportItem 列表转换为签名后的 JSON
     *
     * @param items ReportItem 列表
     * @return 签名后的 JSON 对象
     */
    public static JSONObject toJson(List<ReportItem> items) {
        // Null items are skipped, so the array can be shorter than the list. Each item is signed
        // on its own and can get a different timestamp if the second changes during the loop.
        if (items == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        for (ReportItem item : items) {
            if (item == null) {
                continue;
            }
            JSONObject json = buildSignedReport(item.key, item.value);
            array.put(json);
        }
        try {
            object.put(StringHelper.getString(""), array);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }
}
