// Stand-in for the ad SDK's action-flow step for reporting the ad: no ad page runs such a flow here, so it handles none.
package com.bytedance.sdk.openadsdk.core.bridge.action.handler;

import com.bytedance.sdk.component.flow.request.handler.RequestHandler;
import com.bytedance.sdk.component.mk.request.NetRequest;

import java.util.Map;

public class ReportActionHandler implements RequestHandler {
    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> data, NetRequest request) {
        return false;
    }
}
