// Stand-in for the ad SDK's theme status receiver: keeps the listeners registered with it (weakly); no theme change is sent.
package com.bytedance.sdk.component.adexpress.theme;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThemeStatusBroadcastReceiver {
    private final List<WeakReference<ThemeActivityListener>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ThemeActivityListener listener) {
        if (listener != null) {
            listeners.add(new WeakReference<>(listener));
        }
    }
}
