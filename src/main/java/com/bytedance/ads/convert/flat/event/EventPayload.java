/*
 * Holds the fields of one event and serializes six of them into a JSONObject whose keys come from
 * StringHelper; toString returns that JSON text.
 */
package com.bytedance.ads.convert.flat.event;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 事件的payload对象
 */
public class EventPayload {
    /**
     * 事件name
     */
    public String eventName = "";
    /**
     * pixelcode
     */
    public String pixelCode = StringHelper.getString("");
    /**
     * ua
     */
    public String userAgent = "";
    /**
     * session id
     */
    public String sessionId = "";
    /**
     * 状态，默认-1
     */
    public int status = -1;
    /**
     * 扩展参数
     */
    public String extra = "";
    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * The argument replaces the field's default pixel code, and timestamp starts at 0.
     */
    public EventPayload(String pixelCode) {
        this.pixelCode = pixelCode;
        this.timestamp = 0;
    }

    /**
     * 对象转换为json
     */
    public JSONObject toJson() {
        // timestamp is not written. If a put throws, the exception is swallowed and the object
        // keeps only the fields added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringHelper.getString(""), eventName);
            jsonObject.put(StringHelper.getString(""), sessionId);
            jsonObject.put(StringHelper.getString(""), userAgent);
            jsonObject.put(StringHelper.getString(""), pixelCode);
            jsonObject.put(StringHelper.getString(""), status);
            jsonObject.put(StringHelper.getString(""), extra);
        } catch (Exception ignored) {
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
