/*
 * Parses a JSON string into five fields and writes them back into a JSONObject. errorCode is -1
 * when the code field is missing or empty.
 */
package app.download.core;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseInfo {
    public String adId;
    public String appId;
    public String cacheKey;
    public String message;
    public int errorCode = -1;

    public static ResponseInfo parse(String json) {
        if (TextUtils.isEmpty(json)) {
            // Null or empty input returns null. Malformed JSON instead returns an instance holding
            // whatever was read before the failure.
            return null;
        }
        ResponseInfo responseInfo = new ResponseInfo();
        try {
            JSONObject object = new JSONObject(json);
            responseInfo.appId = object.optString(StringHelper.getString(""), null);
            responseInfo.cacheKey = object.optString(StringHelper.getString(""), null);
            responseInfo.message = object.optString(StringHelper.getString(""), null);
            responseInfo.adId = object.optString(StringHelper.getString(""), null);
            String codeText = object.optString(StringHelper.getString(""));
            if (TextUtils.isEmpty(codeText)) {
                responseInfo.errorCode = -1;
            } else {
                // Code text that is not numeric throws NumberFormatException. It is caught below,
                // which leaves errorCode at -1 and keeps the string fields already read.
                responseInfo.errorCode = Integer.parseInt(codeText);
            }
        } catch (Throwable th) {
            com.bytedance.sdk.component.utils.mq.d(th);
        }
        return responseInfo;
    }

    public void toJson(JSONObject object) {
        try {
            object.put(StringHelper.getString(""), this.adId);
            // The code is written as a string, which parse reads back with optString and
            // Integer.parseInt.
            object.put(StringHelper.getString(""), String.valueOf(this.errorCode));
            object.put(StringHelper.getString(""), this.message);
            object.put(StringHelper.getString(""), this.cacheKey);
            object.put(StringHelper.getString(""), this.appId);
        } catch (Throwable ignored) {
        }
    }
}
