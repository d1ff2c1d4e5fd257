// Stand-in for the ad SDK's dialog counter: knows how many of its dialogs are showing
package com.kwad.components.core.dialog;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogHelper {
    private static final DialogHelper INSTANCE = new DialogHelper();
    private final AtomicInteger showingCount = new AtomicInteger();

    private DialogHelper() {
    }

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    public void onDialogShow() {
        showingCount.incrementAndGet();
    }

    public void onDialogDismiss() {
        if (showingCount.decrementAndGet() < 0) {
            showingCount.set(0);
        }
    }

    public boolean isDialogShowing() {
        return showingCount.get() > 0;
    }
}
