// Stand-in for the plug-in bridge's listener adapter: with no plug-in class loader to bridge, a listener is handed on as it is.
package com.bytedance.sdk.openadsdk.bridge.adapter;

public class ListenerWrapper {
    public static Object wrap(Object listener) {
        return listener;
    }
}
