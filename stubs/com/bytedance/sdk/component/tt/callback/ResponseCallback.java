// Stand-in for the ad SDK's network callback: told a request's response or its failure.
package com.bytedance.sdk.component.tt.callback;

import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;

import java.io.IOException;

public interface ResponseCallback {
    void onResponse(BaseRequest request, HttpResponse response);

    void onFailure(BaseRequest request, IOException exception);
}
