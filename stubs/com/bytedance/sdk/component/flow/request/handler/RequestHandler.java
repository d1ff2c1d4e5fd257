// Stand-in for the ad SDK's action handler: handles one node's request of an action flow; true when it handled it.
package com.bytedance.sdk.component.flow.request.handler;

import com.bytedance.sdk.component.mk.request.NetRequest;

import java.util.Map;

public interface RequestHandler {
    boolean handle(Map<String, Object> params, Map<String, Object> data, NetRequest request);
}
