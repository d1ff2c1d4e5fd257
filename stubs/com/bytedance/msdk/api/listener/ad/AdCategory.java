// Stand-in for the mediation SDK's download callback of an ad: told the app download's steps.
package com.bytedance.msdk.api.listener.ad;

public interface AdCategory {
    void onDownloadStart();

    void onDownloadIdle();

    void onDownloadPause(long totalBytes, long currentBytes, String fileName, String appName);

    void onDownloadFail(long totalBytes, long currentBytes, String fileName, String appName);

    void onDownloadComplete(long totalBytes, String fileName, String appName);

    void onDownloadProgress(long totalBytes, long currentBytes, int status, int progress, String fileName, String appName);

    void onAppInstalled(String fileName, String appName);
}
