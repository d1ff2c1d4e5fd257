package com.bytedance.sdk.openadsdk.core.settings2;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.utils.LogUtils;

/**
 * 记录类
 * 用于记录来源、状态、时间、数量等信息
 */
public class CacheRecord {

    /**
     * 来源标识
     */
    public int source;

    /**
     * 状态
     */
    public int status;

    /**
     * 记录时间戳
     */
    public long timestamp;

    /**
     * 数量
     */
    public int count;

    /**
     * 数量限制
     */
    public int limit;

    /**
     * 从JSON对象创建CacheRecord实例
     *
     * @param data 包含记录数据的JSON对象
     * @return 创建的CacheRecord实例，如果输入为null则返回null
     */
    public static CacheRecord fromJson(JSONObject data) {
        // 如果输入为null，返回null
        if (data == null) {
            return null;
        }
        // 创建新的CacheRecord实例并初始化属性
        CacheRecord record = new CacheRecord();
        record.source = data.optInt(StringHelper.getString(""));
        record.status = data.optInt(StringHelper.getString(""));
        record.timestamp = data.optLong(StringHelper.getString(""));
        record.count = data.optInt(StringHelper.getString(""));
        record.limit = data.optInt(StringHelper.getString(""));
        return record;
    }

    /**
     * 获取数量限制
     *
     * @return 限制数量
     */
    public int getLimit() {
        return limit;
    }

    /**
     * 获取状态
     *
     * @return 状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 获取数量
     *
     * @return 当前记录的数量
     */
    public int getCount() {
        return count;
    }

    /**
     * 将CacheRecord转换为JSON对象
     *
     * @return 包含CacheRecord数据的JSON对象
     */
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try {
            // 将各个属性添加到JSON对象中
            data.put(StringHelper.getString(""), source);
            data.put(StringHelper.getString(""), status);
            data.put(StringHelper.getString(""), timestamp);
            data.put(StringHelper.getString(""), count);
            data.put(StringHelper.getString(""), limit);
        } catch (JSONException e) {
            // 记录JSON转换过程中的异常信息
            LogUtils.logError(e);
        }
        return data;
    }

    /**
     * 获取来源标识
     *
     * @return 来源标识
     */
    public int getSource() {
        return source;
    }

    /**
     * 获取时间戳
     *
     * @return 记录的时间戳
     */
    public long getTimestamp() {
        return timestamp;
    }
    // Members that callers use and this piece lacks: plain values.
    public java.lang.Object getMode() { return null; }
    public int getOpenType() { return 0; }
    public long getTimeout() { return 0; }
    // (end of added members)
}
