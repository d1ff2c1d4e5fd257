// Stand-in for the ad SDK's event sender (PlayEventSender): keeps the host's listener; no ad runs, so nothing is forwarded to it.
package com.bytedance.sdk.openadsdk.bridge.event;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.callback.model.PlayModel;

import java.util.function.Function;

public class PlayEventSender {
    public final Function<SparseArray<Object>, Object> listener;

    public PlayEventSender(Function<SparseArray<Object>, Object> listener) {
        this.listener = listener;
    }

    public void sendCode(int code, String msg) {
    }

    public void sendEmpty() {
    }

    public void sendEvent(PlayModel model) {
    }

    public void sendEventAsync(PlayModel model) {
    }
}
