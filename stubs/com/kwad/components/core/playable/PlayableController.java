// Stand-in for the ad SDK's playable-ad controller: no playable page runs here, it only keeps its listeners
package com.kwad.components.core.playable;

import com.kwad.components.core.webview.jshandler.PlayableJsHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayableController {
    private final List<PlayableJsHandler.PlayableListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(PlayableJsHandler.PlayableListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayableJsHandler.PlayableListener listener) {
        listeners.remove(listener);
    }
}
