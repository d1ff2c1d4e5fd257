// Stand-in for the ad SDK's action-flow listener: told of each request a flow makes before it runs.
package com.bytedance.sdk.component.flow.callback;

import com.bytedance.sdk.component.mk.request.NetRequest;

public interface RequestListener {
    void onRequest(NetRequest request);
}
