/*
 * Holds a URL, a deeplink, a level, an extras object, a status, a name and a description for an
 * ad, filled from JSON or through setters. A static paramKey, shared by every instance, names an
 * entry in extras whose value getParamUrl appends to the URL. Both merge and writeTo go through
 * getParamUrl, so the URL they copy or write carries that appended value. writeTo nests all fields
 * in one object placed under a single key of the target JSON.
 */
package com.bytedance.sdk.openadsdk.core.settings2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.utils.LogUtils;

/**
 * 额外信息类
 * 包含URL、Deeplink等扩展信息
 */
public class ExtraInfo {

    /**
     * URL地址
     */
    public String url;

    /**
     * Deeplink地址
     */
    public String deeplink;

    /**
     * merge treats a level of 0 as unset and does not copy it.
     */
    public int level;

    /**
     * 是否启用
     */
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    /**
     * Changing this changes the URL that getParamUrl, merge and writeTo produce for every instance
     * at once.
     */
    public static void setParamKey(String paramKey) {
        ExtraInfo.paramKey = paramKey;
    }

    /**
     * 额外参数
     */
    public JSONObject extras;

    /**
     * 状态
     */
    public int status;

    /**
     * 名称
     */
    public String name = "";

    /**
     * 描述
     */
    public String desc = "";

    public ExtraInfo() {

    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Null input keeps the no-argument defaults, including the empty name and description;
     * otherwise missing string keys read as empty strings through optString.
     */
    public ExtraInfo(JSONObject json) {
        if (json == null) {
            return;
        }
        setUrl(json.optString(StringHelper.getString("")));
        setDeeplink(json.optString(StringHelper.getString("")));
        setLevel(json.optInt(StringHelper.getString("")));
        extras = json.optJSONObject(StringHelper.getString(""));
        status = json.optInt(StringHelper.getString(""));
        name = json.optString(StringHelper.getString(""));
        desc = json.optString(StringHelper.getString(""));
    }

    /**
     * 合并另一个 ExtraInfo 对象的信息
     * 非空的值覆盖当前值
     *
     * @param other 要合并的 ExtraInfo 对象
     */
    public void merge(ExtraInfo other) {
        if (other == null) {
            return;
        }
        // The other object's URL is taken with its own extras value appended. Only non-empty URLs
        // and deeplinks and non-zero levels overwrite the current values.
        if (!TextUtils.isEmpty(other.getParamUrl())) {
            setUrl(other.getParamUrl());
        }
        if (!TextUtils.isEmpty(other.getDeeplink())) {
            setDeeplink(other.getDeeplink());
        }
        if (other.getLevel() != 0) {
            setLevel(other.getLevel());
        }
    }

    public static volatile String paramKey;

    /**
     * 获取完整URL
     * 将extras中对应的参数添加到URL中
     *
     * @return 完整的URL字符串
     */
    public String getParamUrl() {
        return appendParam(paramKey);
    }

    /**
     * 将指定参数追加到URL中
     *
     * @param paramName 参数名
     * @return 追加参数后的URL
     */
    private String appendParam(String paramName) {
        // 检查必要数据
        if (extras == null || TextUtils.isEmpty(paramName) || url == null) {
            // The URL comes back unchanged when there are no extras, no parameter name is set, or
            // the URL is null.
            return url;
        }
        // 获取参数值并检查
        String value = extras.optString(paramName);
        if (TextUtils.isEmpty(value)) {
            return url;
        }
        // 检查URL是否已有参数
        boolean hasParams = url.contains(StringHelper.getString(""));

        // 构建新URL
        StringBuilder builder = new StringBuilder(url);
        // One of two separators is chosen depending on whether the URL already contains a marker
        // substring. Only the parameter's value, not its name, is then appended.
        builder.append(hasParams ? StringHelper.getString("") : StringHelper.getString(""));
        builder.append(value);

        return builder.toString();
    }

    /**
     * 将当前对象的数据写入到指定的 JSON 对象中
     *
     * @param json 要写入的目标 JSON 对象
     */
    public void writeTo(JSONObject json) {
        // A JSON failure is logged, and if it happens before the final put the target gets no
        // nested object.
        try {
            JSONObject extraJson = new JSONObject();

            extraJson.put(StringHelper.getString(""), getParamUrl());
            extraJson.put(StringHelper.getString(""), getDeeplink());
            extraJson.put(StringHelper.getString(""), getLevel());
            extraJson.put(StringHelper.getString(""), extras);
            extraJson.put(StringHelper.getString(""), status);
            extraJson.put(StringHelper.getString(""), name);
            extraJson.put(StringHelper.getString(""), desc);

            // 将额外信息对象作为字段写入目标 JSON
            json.put(StringHelper.getString(""), extraJson);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
    }

    // Members that callers use and this piece lacks: plain values.
    public java.lang.String getSchemeUrl() { return null; }
    public java.lang.String getUrl() { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings2.ExtraInfo parse(org.json.JSONObject p0) { return null; }
    // (end of added members)
}
