// Stand-in for the ad SDK's request sent over the other (cellular) network: the device's network can't be switched
// here, so each request ends in the failure the caller reports.
package com.bytedance.sdk.openadsdk.core.net;

import android.content.Context;

public class NetworkRequest2 {
    public final Context context;
    public final NetworkRequestOptions options;

    public NetworkRequest2(Context context, NetworkRequestOptions options) {
        this.context = context;
        this.options = options;
    }

    public void send(String params, NetworkResultCallback callback) {
        if (callback != null) {
            callback.onResult(false, -1, 0, null, null, null);
        }
    }
}
