// Stand-in for the ad SDK's register of open ad pages: keeps the listeners of pages opening and closing; no ad page opens here.
package com.kwad.components.core.proxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyManager {
    private static final ProxyManager INSTANCE = new ProxyManager();

    private final List<ProxyListener> listeners = new CopyOnWriteArrayList<>();

    public static ProxyManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(ProxyListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
