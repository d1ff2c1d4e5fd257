/*
 * Turns an event id and its SparseArray payload into a call on the plugin's result function,
 * unless the registered listener takes a flagged 8001 event first. dispatch wraps the payload in a
 * PluginValueSet to read the flag. It then builds the outgoing message in one of two layouts,
 * depending on whether ListenerWrapper accepts the configured plugin version. The listener is set
 * separately through setListener and may be null, in which case flagged events also fall through
 * to the function.
 */
package com.bytedance.sdk.openadsdk.core.bridge;

import android.util.SparseArray;

import app.download.core.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.message.EventMessage;
import com.bytedance.sdk.openadsdk.values.compat.ListenerWrapper;

import java.util.function.Function;

/**
 * 插件回调桥接，将事件转成 SparseArray 数据结构通知插件
 */
public class AdEventBridge {

    /**
     * Receives the packed event message; when it is null, dispatch does nothing after the listener
     * check.
     */
    public final Function<SparseArray<Object>, Object> resultFunction;

    public AdEventListener listener;

    public AdEventBridge(Function<SparseArray<Object>, Object> resultFunction) {
        this.resultFunction = resultFunction;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void dispatch(int eventId, SparseArray<Object> eventData) {
        PluginValueSet message = new ValueSetBuilder(eventData)
                .build();
        // 带标记的 8001 事件优先交给监听器处理
        if(message.booleanValue(-999903) && eventId == 8001) {
            // The method only returns early when a listener exists; without one, the flagged event
            // still goes on to resultFunction below.
            if(this.listener != null) {
                this.listener.onEvent(true);
                return;
            }
        }

        if (resultFunction != null) {
            // For compatible plugin versions the message is built from eventData itself; otherwise
            // the whole payload is nested under key -99999979. Either way the message carries
            // eventId and Void as its return type.
            SparseArray<Object> event = (ListenerWrapper.isCompatible(SdkConfig.pluginVersion) ?
                    EventMessage.from(eventData).message(eventId).returnType(Void.class) :
                    EventMessage.create().message(eventId).returnType(Void.class).put(-99999979, eventData))
                    .toArray();
            resultFunction.apply(event);
        }
    }


}
