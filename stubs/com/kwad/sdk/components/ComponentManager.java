// Stand-in for the ad SDK's page handler registry: the handlers of a page, by key
package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.jsbridge.JsHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ComponentManager {
    private final Map<String, JsHandler> handlers = new LinkedHashMap<>();

    public void registerHandler(JsHandler handler) {
        handlers.put(handler.getKey(), handler);
    }
}
