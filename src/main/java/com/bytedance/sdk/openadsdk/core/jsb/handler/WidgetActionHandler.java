/*
 * Synchronous bridge handler that turns an integer type from the script into a call on the widget
 * callback and always answers with an empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.widget.callback.WidgetCallback;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class WidgetActionHandler extends JsbHandler<JSONObject, JSONObject> {

    public WidgetCallback listener;

    public WidgetActionHandler(WidgetCallback listener) {
        this.listener = listener;
    }

    @Override
    public JSONObject execute(JSONObject param, CallContext cc) {
        // 按参数中的类型分发操作
        dispatchAction(param);
        return buildEmptyResponse();
    }

    private void dispatchAction(JSONObject param) {
        // A null param or callback skips dispatch, but the empty reply is still returned.
        if (param == null || listener == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value, and 0 matches no case.
        int type = param.optInt(StringHelper.getString(""));
        // Types 1 to 5 map to show, click, hide, close and refresh, and any other value does
        // nothing. The callbacks receive null arguments, except hide, which takes none.
        switch (type) {
            case 1:
                listener.onShow(null);
                break;
            case 2:
                listener.onClick(null);
                break;
            case 3:
                listener.onHide();
                break;
            case 4:
                listener.onClose(null);
                break;
            case 5:
                listener.onRefresh(null);
                break;
        }
    }

    public JSONObject buildEmptyResponse() {
        return new JSONObject();
    }

    public static void register(BridgeClient client, WidgetCallback listener) {
        client.registerSync(StringHelper.getString(""), new WidgetActionHandler(listener));
    }
}
