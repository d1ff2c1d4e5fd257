/*
 * Passes a download update through a fixed sequence of handlers, the app-state notifier first and
 * then the completion handler. It signals the caller once every handler has finished.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.List;

public class HandlerChain implements TaskStateListener {

    // 下载过程中的处理器
    public List<TaskStateListener> handlers;

    public static volatile HandlerChain instance;

    public HandlerChain() {
        final AppStateNotifier notifier = new AppStateNotifier();
        final DownloadCompleteHandler recyclableHandler = new DownloadCompleteHandler();

        handlers = new ArrayList<>();
        handlers.add(notifier);
        handlers.add(recyclableHandler);
    }

    @Override
    public void onTaskUpdate(com.ss.android.socialbase.downloader.h.b downloadInfo, LifecycleCallback listener) {
        // With no info or no handlers, the caller's callback fires immediately and no handler
        // runs.
        if (downloadInfo == null || handlers.size() == 0) {
            listener.onEvent();
            return;
        }

        dispatch(downloadInfo, 0, listener);
    }

    /**
     * Advances only when handler index calls back, so a handler may finish asynchronously. With
     * two handlers the index goes 0, 1, 2 and then fires listener.onEvent. A handler that never
     * calls back stops the chain there.
     */
    public final void dispatch(final com.ss.android.socialbase.downloader.h.b downloadInfo, final int index, final LifecycleCallback listener) {
        if (index == handlers.size() || index < 0) {
            listener.onEvent();
        } else {
            handlers.get(index).onTaskUpdate(downloadInfo, new LifecycleCallback() {
                @Override
                public void onEvent() {
                    dispatch(downloadInfo, index + 1, listener);
                }
            });
        }
    }
}
