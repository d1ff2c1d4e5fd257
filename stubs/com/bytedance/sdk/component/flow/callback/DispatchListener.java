// Stand-in for the ad SDK's action-flow listener: told before and after a node's request runs.
package com.bytedance.sdk.component.flow.callback;

import com.bytedance.sdk.component.mk.request.NetRequest;

import java.util.Map;

public interface DispatchListener {
    void onBefore(NetRequest request, Map<String, Object> params);

    void onAfter(NetRequest request, Map<String, Object> params);
}
