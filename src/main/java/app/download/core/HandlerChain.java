package app.download.core;

import java.util.ArrayList;
import java.util.List;

public class HandlerChain implements TaskStateListener {

    // 下载过程中的处理器
    public List<TaskStateListener> handlers;

    public static volatile HandlerChain instance;

    public HandlerChain() {
        final AppStateNotifier notifier = new AppStateNotifier();
        final RecyclableHandler recyclableHandler = new RecyclableHandler();

        handlers = new ArrayList<>();
        handlers.add(notifier);
        handlers.add(recyclableHandler);
    }

    @Override
    public void onTaskUpdate(com.ss.android.socialbase.downloader.h.b downloadInfo, ChainCallback listener) {
        if (downloadInfo == null || handlers.size() == 0) {
            listener.onComplete();
            return;
        }

        dispatch(downloadInfo, 0, listener);
    }

    public final void dispatch(final com.ss.android.socialbase.downloader.h.b downloadInfo, final int index, final ChainCallback listener) {
        if (index == handlers.size() || index < 0) {
            listener.onComplete();
        } else {
            handlers.get(index).onTaskUpdate(downloadInfo, new ChainCallback() {
                @Override
                public void onComplete() {
                    dispatch(downloadInfo, index + 1, listener);
                }
            });
        }
    }
}
