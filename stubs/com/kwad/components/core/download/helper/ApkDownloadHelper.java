// Stand-in for the ad SDK's app download helper of one ad: keeps the listeners of the ad app's download; there is no ad download here, so none is told
package com.kwad.components.core.download.helper;

import com.kwad.sdk.core.download.listener.SimpleDownloadListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApkDownloadHelper {
    private final List<SimpleDownloadListener> listeners = new CopyOnWriteArrayList<>();

    public void addDownloadListener(SimpleDownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadListener(SimpleDownloadListener listener) {
        listeners.remove(listener);
    }
}
