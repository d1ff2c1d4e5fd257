/*
 * Builds requests whose payload is the caller's extra string, with fixed headers and device info.
 */
package app.download.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignedRequestBuilder extends BaseRequestBuilder {

    public static final String PARAM_KEY = StringHelper.getString("");

    @Override
    public JsonPayload request(UrlBuilder request, Context body, String extra) {
        return requestInternal(request, body, extra, StringHelper.getString(""), true);
    }

    @Override
    public String buildPayload(UrlBuilder request, String extra, JSONObject body) {
        // Returns extra unchanged and ignores the request and the JSON body.
        return extra;
    }

    @Override
    public Map<String, String> buildHeaders(boolean createDeviceInfo, String requestBody) {
        HashMap<String, String> headers = new HashMap<>();
        // The boolean is sent as the text "true" or "false".
        headers.put(StringHelper.getString(""), String.valueOf(createDeviceInfo));
        // The key is whatever UiStringHelper.putHashMapEntry returns after it is given the same
        // headers map.
        headers.put(UiStringHelper.putHashMapEntry("", headers, StringHelper.getString(""), ""), StringHelper.getString(""));
        return headers;
    }

    @Override
    public JSONObject getCommonParams() {
        return null;
    }

    @Override
    public String buildDeviceInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put(UiStringHelper.putHashMapEntry("", map, StringHelper.getString(""), ""), StringHelper.getString(""));

        HashMap<String, String> devMap = new HashMap<>();
        devMap.put(PARAM_KEY, StringHelper.getString(""));

        return toJsonString(map, devMap);
    }
}
