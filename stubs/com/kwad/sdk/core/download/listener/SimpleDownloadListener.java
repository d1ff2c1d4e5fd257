// Stand-in for the ad SDK's listener of an ad app's download state, with empty steps to override
package com.kwad.sdk.core.download.listener;

public class SimpleDownloadListener {
    public void onInstalled() {
    }
}
