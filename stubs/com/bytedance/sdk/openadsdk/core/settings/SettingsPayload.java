// Stand-in for the ad SDK's settings request payload: the body (json or encrypted bytes), its headers and the raw length.
package com.bytedance.sdk.openadsdk.core.settings;

import java.util.Map;

import org.json.JSONObject;

public class SettingsPayload {
    public int rawLength;
    public byte[] encryptedBody;
    public JSONObject jsonBody;
    public Map<String, String> headers;

    public void setRawLength(int rawLength) {
        this.rawLength = rawLength;
    }

    public void setEncryptedBody(byte[] encryptedBody) {
        this.encryptedBody = encryptedBody;
    }

    public void setJsonBody(JSONObject jsonBody) {
        this.jsonBody = jsonBody;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
