// Stand-in for the download library's download record (obfuscated name): plain values, as no download runs through the stand-in.
package com.ss.android.socialbase.downloader.h;

public class b {
    public int id;
    public int status;
    public long currentBytes;
    public long totalBytes;
    public String mimeType;
    public com.ss.android.socialbase.downloader.u.d failure;

    public int h() {
        return id;
    }

    public int w() {
        return status;
    }

    public long js() {
        return currentBytes;
    }

    public long mb() {
        return totalBytes;
    }

    public String k() {
        return mimeType;
    }

    public com.ss.android.socialbase.downloader.u.d lt() {
        return failure;
    }

    public boolean np() {
        return chunked;
    }

    // Members that the ad-download helpers read: plain values.
    public String savePath;
    public String name;
    public String tempPath;
    public String tempName;
    public String extra;
    public String url;
    public int retryCount;
    public long startTime;
    public boolean onlyWifi;
    public boolean paused;
    public boolean canceled;

    public String mk() {
        return savePath;
    }

    public String gb() {
        return name;
    }

    public String mq() {
        return tempPath;
    }

    public String uo() {
        return tempName;
    }

    public boolean nu() {
        return status == -3;
    }

    public String ru() {
        return extra;
    }

    public boolean to() {
        return onlyWifi;
    }

    public int fj() {
        return retryCount;
    }

    public String tt() {
        return url;
    }

    public long f() {
        return startTime;
    }

    public int v() {
        return status;
    }

    public void rw() {
        canceled = true;
    }

    public void b(org.json.JSONObject settingsJson) {
        com.ss.android.socialbase.downloader.uo.d.d(h(), settingsJson);
    }

    public long retryWindowStart;
    public long lastFailedRetryTime;
    public long lastFinishedRetryTime;
    public int pausedRetryCount;

    /** Whether the downloaded file is in its folder. */
    public boolean g() {
        return com.ss.android.socialbase.downloader.e.an.c(mk(), gb());
    }

    public long ka() {
        return retryWindowStart;
    }

    public long jg() {
        return lastFailedRetryTime;
    }

    public void tt(long value) {
        lastFailedRetryTime = value;
    }

    public void mk(int value) {
        retryDelayCount = value;
    }

    public long x() {
        return lastFinishedRetryTime;
    }

    public void tc(long value) {
        lastFinishedRetryTime = value;
    }

    public int qa() {
        return pausedRetryCount;
    }

    public void w(int value) {
        pausedRetryCount = value;
    }

    /** Saves the record: the stand-in keeps its records in memory only. */
    public void ri() {
    }

    public void ia() {
        paused = true;
    }

    public boolean chunked;
    public boolean waitingForWifi;
    public boolean showNotification;
    public boolean autoOpen;
    public int priority;
    public final java.util.Map<String, Object> tempCache = new java.util.concurrent.ConcurrentHashMap<>();

    public String hg() {
        return mimeType;
    }

    public String pa() {
        return extra;
    }

    public boolean xp() {
        return waitingForWifi;
    }

    public void c(boolean value) {
        chunked = value;
    }

    public boolean bd() {
        return showNotification;
    }

    public void t() {
        showNotification = false;
    }

    public java.util.Map<String, Object> a() {
        return tempCache;
    }

    public boolean e() {
        return autoOpen;
    }

    public void e(boolean value) {
        autoOpen = value;
    }

    public void k(int value) {
        priority = value;
    }

    public boolean notificationEnabled;
    public boolean notificationHidden;
    public boolean autoInstall;
    public boolean savedOutsideApp;
    public boolean forceInstallCheck;

    public boolean tj() {
        return notificationEnabled;
    }

    public boolean p() {
        return notificationHidden;
    }

    public boolean hr() {
        return autoInstall;
    }

    public boolean sy() {
        return savedOutsideApp;
    }

    public boolean de() {
        return forceInstallCheck;
    }

    public String s() {
        return extra;
    }

    // Members that the ad-download reporters read (w3report): plain values.
    public String packageName;
    public String sourceTag;
    public String userAgent;
    public String channelName;
    public String installTag;
    public String errorSummary;
    public int versionCode;
    public int timeoutSeconds;
    public int failureCount;
    public int connectionCount;
    public int bufferSize;
    public int maxRetries;
    public int networkType;
    public int threadCount;
    public int chunkCount;
    public int retryDelayCount;
    public int backupUrlIndex;
    public int curRetryTime;
    public int realStartCount;
    public int retryAttempt;
    public int installCount;
    public int speedLimitCount;
    public long expectedBytes;
    public long downloadTime;
    public long prepareTime;
    public long connectTime;
    public long firstSpeedTime;
    public long allConnectTime;
    public boolean autoInstallEnabled;
    public boolean cancelable;
    public boolean resumable;
    public boolean notificationShown;
    public boolean allowMobileData;
    public boolean forceRedownload;
    public boolean needHttpsDegrade;
    public boolean httpsDegraded;
    public boolean backupUrlUsed;
    public boolean headConnectionUsed;
    public boolean independentProcess;
    public boolean firstDownload;
    public boolean forbiddenRetry;
    public android.content.pm.PackageInfo packageInfo;
    public java.util.List<String> backupUrls;
    public java.util.List<com.ss.android.socialbase.downloader.model.u> extraHeaders;

    public String us() {
        return packageName;
    }

    public void hc(String value) {
        packageName = value;
    }

    public void h(String value) {
        packageName = value;
    }

    public String tc() {
        return url;
    }

    public int ed() {
        return versionCode;
    }

    public void gb(int value) {
        versionCode = value;
    }

    public android.content.pm.PackageInfo ji() {
        return packageInfo;
    }

    public void d(android.content.pm.PackageInfo value) {
        packageInfo = value;
    }

    public long ba() {
        return expectedBytes;
    }

    public int bc() {
        return timeoutSeconds;
    }

    public int dr() {
        return failureCount;
    }

    public int hv() {
        return connectionCount;
    }

    public int vs() {
        return bufferSize;
    }

    public int zg() {
        return maxRetries;
    }

    public int yo() {
        return networkType;
    }

    public int qo() {
        return threadCount;
    }

    public String fs() {
        return sourceTag;
    }

    public String ic() {
        return userAgent;
    }

    public String lv() {
        return channelName;
    }

    public boolean ox() {
        return notificationEnabled;
    }

    public boolean gu() {
        return autoInstallEnabled;
    }

    public boolean ho() {
        return cancelable;
    }

    public boolean fv() {
        return resumable;
    }

    public boolean fy() {
        return notificationShown;
    }

    public boolean qy() {
        return allowMobileData;
    }

    public boolean nf() {
        return forceRedownload;
    }

    public java.util.List<String> uq() {
        return backupUrls;
    }

    public java.util.List<com.ss.android.socialbase.downloader.model.u> mt() {
        return extraHeaders;
    }

    public long cw() {
        return downloadTime;
    }

    public long zw() {
        return prepareTime;
    }

    public long j() {
        return connectTime;
    }

    public long yi() {
        return firstSpeedTime;
    }

    public long vv() {
        return allConnectTime;
    }

    public int tb() {
        return retryAttempt;
    }

    public void mq(int value) {
        retryAttempt = value;
    }

    public int ec() {
        return chunkCount;
    }

    public int dc() {
        return curRetryTime;
    }

    public int tr() {
        return backupUrlIndex;
    }

    public int hu() {
        return retryDelayCount;
    }

    public int ss() {
        return realStartCount;
    }

    public int yn() {
        return speedLimitCount;
    }

    public int fu() {
        return installCount;
    }

    public int rf() {
        return backupUrls == null ? 0 : backupUrls.size();
    }

    public String rs() {
        return errorSummary;
    }

    public String b() {
        return installTag;
    }

    public String z() {
        return installTag;
    }

    public boolean jh() {
        return needHttpsDegrade;
    }

    public boolean wl() {
        return httpsDegraded;
    }

    public boolean om() {
        return backupUrlUsed;
    }

    public boolean nk() {
        return headConnectionUsed;
    }

    public boolean i() {
        return independentProcess;
    }

    public boolean l() {
        return firstDownload;
    }

    public void c(int value) {
        status = value;
    }

    // Members that the download controller uses (DownloadTaskController).
    public boolean startNoticePending;
    public boolean forceRestart;

    /** Whether the start of this download is still to be announced. */
    public boolean xn() {
        return startNoticePending;
    }

    public void tt(boolean value) {
        startNoticePending = value;
    }

    public void u(boolean value) {
        forceRestart = value;
    }

    /** Makes the record of a download of the given url. */
    public static class d {
        private final String url;

        public d(String url) {
            this.url = url;
        }

        public b d() {
            b record = new b();
            record.url = url;
            return record;
        }
    }

    /** Renames the downloaded file. */
    public void an(String value) {
        name = value;
    }

    /** Keeps an extra value of the download (the library stores it with the record). */
    public void d(String key, Object value) {
        if (key != null && value != null) {
            tempCache.put(key, value);
        }
    }
}
