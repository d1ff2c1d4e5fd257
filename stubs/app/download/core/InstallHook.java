// Stand-in for the ad-download library's install hook: what the host app is told about finished downloads and installs (none is registered here).
package app.download.core;

public interface InstallHook {
    boolean onDownloadFinished(DownloadModel model, com.ss.android.socialbase.downloader.h.b info);

    void onInstalled(DownloadModel model);
}
