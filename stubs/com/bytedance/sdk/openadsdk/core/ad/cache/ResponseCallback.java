// Stand-in for the ad SDK's callback of a request to its ad server: the response, its status and the time it took.
package com.bytedance.sdk.openadsdk.core.ad.cache;

public interface ResponseCallback<T> {
    void onResponse(T response, long status, long time);
}
