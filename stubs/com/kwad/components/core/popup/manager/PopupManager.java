// Stand-in for the ad SDK's popup register: whether one of its popups is on screen, and who waits for it to go; none shows here.
package com.kwad.components.core.popup.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();

    private final List<PopupStateListener> listeners = new CopyOnWriteArrayList<>();

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return false;
    }

    public void addListener(PopupStateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(PopupStateListener listener) {
        listeners.remove(listener);
    }
}
