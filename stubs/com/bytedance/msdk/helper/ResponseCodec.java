// Stand-in for the mediation SDK's request/response codec: there is no codec here, so requests go as they are (Base64 for
// the encoded form of a text), no response is marked encoded, and the codec's version fields are 0.
package com.bytedance.msdk.helper;

import com.bytedance.msdk.common.PayloadCodec;
import com.bytedance.sdk.component.tt.HttpResponse;

import org.json.JSONObject;

public class ResponseCodec {
    public static JSONObject encryptJson(JSONObject json) {
        return PayloadCodec.encode(json);
    }

    public static String encryptString(String text) {
        return PayloadCodec.encodeString(text);
    }

    public static String decryptString(String text) {
        return PayloadCodec.decodeString(text);
    }

    public static String decryptBody(byte[] body) {
        return PayloadCodec.decodeBytes(body);
    }

    public static boolean isEncryptedResponse(HttpResponse response) {
        return PayloadCodec.isEncoded(response);
    }

    public static int getEncryptVersion() {
        return 0;
    }

    public static int getEncryptKeyVersion() {
        return 0;
    }

    public static int getEncryptType() {
        return 0;
    }
}
