// Stand-in for the ad SDK's download-status listener that the app hands in for an ad: the tracking callbacks, by event.
package com.bytedance.sdk.openadsdk.core.mk.tracking;

import com.bytedance.sdk.openadsdk.core.mk.hc.d;

public interface TrackerCallback extends d {
    void onIdle();

    void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);

    @Override
    default void d() {
        onIdle();
    }

    @Override
    default void d(long eventId, long eventTime, String url, String extraInfo) {
        onDownloadActive(eventId, eventTime, url, extraInfo);
    }

    @Override
    default void hc(long eventId, long eventTime, String url, String extraInfo) {
        onDownloadPaused(eventId, eventTime, url, extraInfo);
    }

    @Override
    default void b(long eventId, long eventTime, String url, String extraInfo) {
        onDownloadFailed(eventId, eventTime, url, extraInfo);
    }

    @Override
    default void d(long eventId, String url, String extraInfo) {
        onDownloadFinished(eventId, url, extraInfo);
    }

    @Override
    default void d(String url, String extraInfo) {
        onInstalled(url, extraInfo);
    }
}
