// Stand-in for the ad SDK's action scheduler: keeps the action handlers that the SDK registers by host, and runs the one
// that a flow's request names, its fields filled from the request's context and parameters.
package com.bytedance.sdk.component.flow.schedule;

import com.bytedance.sdk.component.flow.callback.ScheduleCallback;
import com.bytedance.sdk.component.flow.request.handler.RequestHandler;
import com.bytedance.sdk.component.mk.reflect.ReflectHelper;
import com.bytedance.sdk.component.mk.request.NetRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Scheduler {
    private static final Scheduler INSTANCE = new Scheduler();
    private final Map<String, RequestHandler> handlers = new ConcurrentHashMap<>();

    public static Scheduler getInstance() {
        return INSTANCE;
    }

    public void register(String host, RequestHandler handler) {
        if (host != null && handler != null) {
            handlers.put(host, handler);
        }
    }

    public void schedule(String host, NetRequest request, ScheduleCallback callback) {
        RequestHandler registered = host == null ? null : handlers.get(host);
        if (registered == null || request == null) {
            return;
        }
        ReflectHelper helper = ReflectHelper.start();
        RequestHandler handler = helper.resolveInstance(registered);
        Map<String, Object> values = new HashMap<>();
        if (request.getContext() != null) {
            values.putAll(request.getContext());
        }
        if (request.getParams() != null) {
            values.putAll(request.getParams());
        }
        helper.injectInto(handler, values);
        handler.handle(request.getParams(), request.getContext(), request);
    }
}
