// Stand-in for the ad SDK's callback of a request sent over the other network: status, codes, message, headers and body.
package com.bytedance.sdk.openadsdk.core.net;

import java.util.List;
import java.util.Map;

public interface NetworkResultCallback {
    void onResult(boolean status, int code, int httpResponseCode, String message, Map<String, List<String>> headers,
                  String responseText);
}
