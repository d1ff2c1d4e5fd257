// Stand-in for the ad SDK's listener of an ad app's download state, with empty steps to override
package com.kwad.sdk.core.download.listener;

public class SimpleDownloadListener {
    public void onIdle() {
    }

    public void onDownloadStarted() {
    }

    public void onProgressUpdate(int progress) {
    }

    public void onPaused(int progress) {
    }

    public void onDownloadFailed() {
    }

    public void onDownloadFinished() {
    }

    public void onInstalled() {
    }
}
