// Stand-in for the ad SDK's template bridge: only the callback that its dialogs answer to
package com.kwad.components.core.webview.tachikoma;

public final class TachikomaBridge {
    private TachikomaBridge() {
    }

    public interface TachikomaCallback {
        void onContinue();

        void onCancel(boolean fromUser);
    }
}
