/*
 * Decides whether a download may start and reports the result to the callback, which is cast to
 * DownloadStartCallback. A legacy storage fix being needed, or a refusing policy, reports false
 * and stops. Otherwise it reads the downloader's hc() state before and after a loading step and
 * reports true only when that step turned it from false to true. It then applies the configured
 * duration and, if hc() is still false, queues a PendingDownloadCheck stamped with the current
 * time.
 */
package app.download.core;

import android.os.Build;

public class DownloadStartRunnable implements Runnable {
    public final DownloadInfo info;
    public final StartCallback callback;
    
    /**
     * host is accepted but not stored.
     */
    public DownloadStartRunnable(DownloadStartHost host, DownloadInfo info, StartCallback callback) {
        this.info = info;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        if (PackageUtils2.needsLegacyStorageFix(info)) {
            ((DownloadStartCallback) callback).onStartResult(false);
            return;
        }
        
        if (!DownloadPolicy.isAllowed(info)) {
            ((DownloadStartCallback) callback).onStartResult(false);
            return;
        }
        
        class StartResultListener implements PendingDownloadListener {
        }
        
        PendingDownloadListener listener = new StartResultListener();
        boolean isLoaded = com.ss.android.socialbase.downloader.d.d.d().hc();
        // 尚未加载且系统为 API 29 及以上时尝试加载
        if (!isLoaded && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            JsonUtils.ensureLoaded();
        }

        boolean isLoadedAfter = com.ss.android.socialbase.downloader.d.d.d().hc();
        // Example: false before and true after gives true; true before gives false even though
        // hc() is still true afterwards.
        boolean enabledFlag = !isLoaded && isLoadedAfter;

        if (info != null){
            info.enabledFlag = enabledFlag;
        }

        ((DownloadStartCallback) callback).onStartResult(enabledFlag);

        if (info != null) {
            DownloadConfig config = PackageUtils2.resolveDownloadConfig(info);
            // 10 is the default used when the config holds no value for the key.
            int duration = config.getInt(StringHelper.getString(""), 10);
            DownloadPolicy.applyConfig(info, duration);
            if (!isLoadedAfter) {
                long currentTime = System.currentTimeMillis();
                com.ss.android.socialbase.downloader.d.d.d().d(new PendingDownloadCheck(info, currentTime, listener));
            }
        }
    }
}
