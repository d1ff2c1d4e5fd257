// Stand-in for the ad SDK's ad click hub: keeps the listeners waiting for a clicked creative; no ad is shown here, so none is told
package com.kwad.components.core.smallappjump;

import com.kwad.components.core.webview.tachikoma.handler.SubscribeHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdClickReporter {
    private static final List<SubscribeHandler.CreativeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private AdClickReporter() {
    }

    public static void register(SubscribeHandler.CreativeListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(SubscribeHandler.CreativeListener listener) {
        LISTENERS.remove(listener);
    }
}
