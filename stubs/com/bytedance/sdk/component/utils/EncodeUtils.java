// Stand-in for the ad SDK's stored-value codec: like EncryptUtils, the text is kept as it is (no cipher is applied).
package com.bytedance.sdk.component.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodeUtils {
    public static String encode(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return decode(text);
    }

    public static JSONObject encodeToJson(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(decode(text));
        } catch (JSONException e) {
            return null;
        }
    }
}
