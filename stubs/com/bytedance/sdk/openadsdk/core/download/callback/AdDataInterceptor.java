// Stand-in for the ad SDK's download-parameter interceptor: sees, and may change, the parameters of a download before it starts.
package com.bytedance.sdk.openadsdk.core.download.callback;

import java.util.Map;

public interface AdDataInterceptor {
    Map<String, Object> intercept(Map<String, Object> params);
}
