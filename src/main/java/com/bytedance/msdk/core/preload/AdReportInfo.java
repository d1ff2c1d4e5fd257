/*
 * Holds one ad report as seven public int and String fields, set directly or through setters, and
 * serializes them with toJsonString into a JSON object with one StringHelper-named key per field.
 */
package com.bytedance.msdk.core.preload;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * 广告上报信息
 */
public class AdReportInfo {

    public int sdkType;
    public int code;
    public String requestId;
    public String message;
    public int platform;
    public int status;
    public int priority;

    public AdReportInfo() {

    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * On JSONException the error is logged and a StringHelper fallback string is returned instead
     * of partial JSON; a null requestId or message is simply absent from the output, since
     * org.json drops keys put with a null value.
     */
    public String toJsonString() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringHelper.getString(""), sdkType);
            jsonObject.put(StringHelper.getString(""), code);
            jsonObject.put(StringHelper.getString(""), requestId);
            jsonObject.put(StringHelper.getString(""), message);
            jsonObject.put(StringHelper.getString(""), platform);
            jsonObject.put(StringHelper.getString(""), status);
            jsonObject.put(StringHelper.getString(""), priority);
            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtils.d(e);
        }

        return StringHelper.getString("");
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
