// Stand-in for the ad SDK's event sender (ActionEventSender): keeps the host's listener; no ad runs, so nothing is forwarded to it.
package com.bytedance.sdk.openadsdk.bridge.event;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.callback.model.ActionModel;

import java.util.function.Function;

public class ActionEventSender {
    public final Function<SparseArray<Object>, Object> listener;

    public ActionEventSender(Function<SparseArray<Object>, Object> listener) {
        this.listener = listener;
    }

    public void sendCode(int code, String msg) {
    }

    public void sendEmpty() {
    }

    public void sendRequest(ActionModel model) {
    }

    public void sendResponse(ActionModel model) {
    }
}
