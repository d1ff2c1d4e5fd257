// Stand-in for the mediation SDK's report request encoder: there is no codec here, so the request goes as it is.
package com.bytedance.msdk.common;

import org.json.JSONObject;

public class RequestEncoder {
    public static JSONObject encode(JSONObject request) {
        return request;
    }
}
