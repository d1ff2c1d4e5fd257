// Stand-in for the ad SDK's event sender (ConfigEventSender): keeps the host's listener; no ad runs, so nothing is forwarded to it.
package com.bytedance.sdk.openadsdk.bridge.event;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.callback.model.ConfigModel;

import java.util.List;
import java.util.function.Function;

public class ConfigEventSender {
    public final Function<SparseArray<Object>, Object> listener;

    public ConfigEventSender(Function<SparseArray<Object>, Object> listener) {
        this.listener = listener;
    }

    public void sendCode(int code, String msg) {
    }

    public void sendList(List<ConfigModel> models) {
    }
}
