// Stand-in for the ad-download library's download task settings (renamed): the values a download is started with.
package app.download.core;

import android.content.Context;

import com.ss.android.socialbase.downloader.c.k;
import com.ss.android.socialbase.downloader.model.u;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RequestConfig {
    private final Context context;
    public String downloadUrl;
    public String name;
    public String savePath;
    public String fileName;
    public String defaultLabel;
    public String downloadKey;
    public String mimeType;
    public String channelName;
    public String referrer;
    public String sourceTag;
    public String userAgent;
    public String titleText;
    public String notifyPolicy;
    public JSONObject extraJson;
    public JSONObject retryPolicy;
    public List<String> mirrorUrls;
    public List<u> headerList;
    public final List<k> extraItems = new ArrayList<>();
    public int priority;
    public int connectionCount;
    public int timeoutSeconds;
    public int bufferSize;
    public int failureCount;
    public int maxRetries;
    public int networkType;
    public long totalBytes;
    public boolean resumable;
    public boolean notifyEnabled;
    public boolean verifyChecksum;
    public boolean extraFlag;
    public boolean forceSegmented;
    public boolean downloadInfo;
    public boolean autoOpen;
    public boolean wifiOnly;
    public boolean autoInstall;
    public boolean cancelable;
    public boolean keepPartial;
    public boolean allowMobileData;
    public boolean allowRoaming;
    public boolean forceRedownload;
    public boolean showNotification;
    public boolean silentMode;
    public boolean allowRetry;
    public boolean showToast;
    public boolean allowResume;
    // Further settings the download controller hands in (DownloadTaskController): kept as given.
    public String md5;
    public String notificationJumpUrl;
    public String startToast;
    public String retryDelayTimeArray;
    public com.ss.android.socialbase.downloader.c.vv monitorListener;
    public DownloadIdInterceptor interceptor;
    public int progressInterval;
    public int maxProgressCount;
    public int backupRetryCount;
    public int executorGroup;
    public int urlType;
    public boolean independentProcess;
    public boolean autoInstallWithoutNotify;
    public boolean reuseConnection;
    public boolean needDefaultHttpService;
    public boolean needRetryDelay;
    public boolean needReuseRunnable;
    public boolean headConnectionAvailable;
    public boolean needChunkDowngrade;
    public boolean distinctDirectory;

    public RequestConfig(Context context, String downloadUrl) {
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    public Context getContext() {
        return context;
    }

    public void addListener(k listener) {
        extraItems.add(listener);
    }
}
