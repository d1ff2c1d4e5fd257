// Stand-in for the mediation SDK's reward-request codec: there is no codec here, so payloads go and come as they are
// (Base64 for the encoded form of a text), and no response is marked encoded.
package com.bytedance.msdk.common;

import android.util.Base64;

import com.bytedance.sdk.component.tt.HttpResponse;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class PayloadCodec {
    public static String encodeString(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeString(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static JSONObject encode(JSONObject json) {
        return json;
    }

    public static boolean isEncoded(HttpResponse response) {
        return false;
    }

    public static String decodeBytes(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}
