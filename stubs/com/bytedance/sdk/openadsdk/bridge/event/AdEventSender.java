// Stand-in for the ad SDK's event sender (AdEventSender): keeps the host's listener; no ad runs, so nothing is forwarded to it.
package com.bytedance.sdk.openadsdk.bridge.event;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.api.callback.model.AdStateSource;

import java.util.List;
import java.util.function.Function;

public class AdEventSender {
    public final Function<SparseArray<Object>, Object> listener;

    public AdEventSender(Function<SparseArray<Object>, Object> listener) {
        this.listener = listener;
    }

    public void sendCode(int code, String msg) {
    }

    public void sendList(List<AdStateSource> models) {
    }
}
