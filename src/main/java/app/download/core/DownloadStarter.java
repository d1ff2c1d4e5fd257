/*
 * Builds and launches downloads through the socialbase downloader library and manages
 * broadcast-receiver registration around them. startDownload checks a RequestConfig, derives a
 * file name, directory and download id, merges stored extra JSON, decides whether to resume, fills
 * a task holder through a long builder chain and runs it after applyDownloadOptions sets priority.
 * findExistingDownload probes several directories in a fixed order before an optional lookup by
 * URL alone. The receiver field is shared by registerNetworkReceiver, registerSecondaryReceiver
 * and the delayed task from scheduleReceiverRegistration. The static flags record what is
 * registered, and every change to them happens while holding the lock on that receiver.
 */
package app.download.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.api.plugin.hc_2;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.view.DownloadHandleNotificationActivity;
import com.ss.android.socialbase.downloader.model.u;
import com.ss.android.socialbase.downloader.downloader.DownloadReceiver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 下载启动器
 */
public class DownloadStarter {
    
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    public static volatile DownloadStarter instance;
    public static boolean enabled = false;
    public int delaySeconds;
    public com.ss.android.socialbase.downloader.c.mt downloadOptions;
    public DownloadReceiver receiver;
    public String name;
    public DownloadHandlerFactory config;
    public com.ss.android.socialbase.downloader.c.z downloadSession;
    public UriResolver observer;
    public DownloadEventHandler handler;
    public DownloadListener2 callback;
    public boolean started;
    public NotificationMap taskHandler;
    public LifecycleListener installListener;
    public ResultMarker listener;
    public TaskStateListener monitor;
    /**
     * The delayed re-registration task from scheduleReceiverRegistration; it is cancelled before a
     * replacement is scheduled, so at most one stays pending through this field.
     */
    public Future pendingTask;
    /**
     * Static, so the registration state is shared across instances even though each instance has
     * its own receiver object.
     */
    public static boolean receiverRegistered = false;
    public static boolean secondReceiverRegistered = false;
    
    /**
     * 获取单例实例
     */
    public static DownloadStarter getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (DownloadStarter.class) {
                if (instance == null) {
                    instance = new DownloadStarter();
                }
            }
        }
        return instance;
    }
    
    /**
     * The receiver is created once and also serves as the lock for all registration code, so
     * reassigning it would split that locking.
     */
    public DownloadStarter() {
        receiver = new DownloadReceiver();
        started = false;
    }
    
    /**
     * 开始下载
     * @param config 下载请求配置
     * @return 下载任务 ID，失败返回 0
     */
    public int startDownload(RequestConfig config) {
        // Zero is the failure value for every early exit and for the catch block below.
        Context context = config.getContext();
        if (context == null) {
            return 0;
        }
        
        try {
            // 处理请求头
            List<u> headers = normalizeHeaders(config.headerList);
            
            // 准备下载参数
            String appName = config.name;
            // A request without a name is rejected before any storage or settings work.
            if (TextUtils.isEmpty(appName)) {
                return 0;
            }
            
            // Priority 0 means default; the same flag is passed to resolveFileName and later
            // reaches applyDownloadOptions as its third argument.
            int priority = config.priority;
            boolean useDefaultPriority = (priority == 0);
            
            // 设置保存路径和下载URL
            String savePath = config.savePath;
            String downloadUrl = config.downloadUrl;
            // With no explicit save path, a file name is derived from the app name, URL and
            // default label.
            if (TextUtils.isEmpty(savePath)) {
                String defaultLabel = config.defaultLabel;
                savePath = NotifyHelper.resolveFileName(appName, downloadUrl, defaultLabel, useDefaultPriority);
            }
            
            // 限制文件名长度
            if (savePath.length() > 255) {
                savePath = savePath.substring(savePath.length() - 255);
            }
            
            // When no URL is given, the save path is used in its place for the task and for the
            // notification handler.
            String finalDownloadUrl = downloadUrl;
            if (TextUtils.isEmpty(downloadUrl)) {
                finalDownloadUrl = savePath;
            }
            
            // 处理扩展名标签
            String extLabel = config.defaultLabel;
            // The label is swapped only when the path ends with a particular suffix and the
            // config's default label does not pass isSpecialValue.
            if (savePath.endsWith(StringHelper.getString("")) && !NotifyHelper.isSpecialValue(config.defaultLabel)) {
                extLabel = StringHelper.getString("");
            }
            
            // The config's fileName field is used as the directory here; when empty, a value from
            // the library is used instead.
            String saveDir = config.fileName;
            if (TextUtils.isEmpty(config.fileName)) {
                saveDir = com.ss.android.socialbase.downloader.e.an.u();
            }
            
            // Both a directory and a file name are required, since the download id below is
            // computed from them.
            if (TextUtils.isEmpty(saveDir) || TextUtils.isEmpty(savePath)) {
                return 0;
            }
            
            // 计算下载 ID
            String keyParam = config.downloadKey;
            // The id is computed from the download key, or the app name when no key is set,
            // together with the directory.
            String urlKey = TextUtils.isEmpty(keyParam) ? appName : keyParam;
            int downloadId = com.ss.android.socialbase.downloader.downloader.b.d(urlKey, saveDir);
            
            // 处理已存在的下载
            if (com.ss.android.socialbase.downloader.uo.d.d(config.extraJson).d(StringHelper.getString(""))) {
                com.ss.android.socialbase.downloader.h.b existingInfo = com.ss.android.socialbase.downloader.downloader.h
                        .hc(com.ss.android.socialbase.downloader.downloader.b.tr()).gb(downloadId);
                if (existingInfo != null) {
                    try {
                        config.extraJson = new JSONObject(existingInfo.ru());
                    } catch (Throwable ignored) {
                    }
                }
            }
            
            // 保存扩展信息
            com.ss.android.socialbase.downloader.uo.d.d(downloadId, config.extraJson);
            
            // 检查是否启用断点续传
            boolean enableResume = config.resumable;
            // Resume is forced on only when the per-id setting (default 1) is 1, the caller did
            // not ask for it, the directory and name pass the library's check, and no record for
            // this id exists yet.
            int continueEnable = com.ss.android.socialbase.downloader.uo.d.d(downloadId).d(StringHelper.getString(""), 1);
            if (continueEnable == 1 && !enableResume
                    && com.ss.android.socialbase.downloader.e.an.c(saveDir, savePath)
                    && com.ss.android.socialbase.downloader.downloader.h.hc(config.getContext()).gb(downloadId) == null) {
                enableResume = true;
            }
            
            // 准备通知处理器
            DownloadNotificationHandler notificationHandler = null;
            // Built only when notifications or checksum verification are requested, the same
            // condition used for allowNotification below.
            if (config.notifyEnabled || config.verifyChecksum) {
                notificationHandler = new DownloadNotificationHandler(
                    config.getContext(), 
                    downloadId, 
                    finalDownloadUrl, 
                    saveDir, 
                    savePath, 
                    config.mimeType
                );
            }
            
            // 添加外部监听器
            com.ss.android.socialbase.downloader.c.e taskListener = new com.ss.android.socialbase.downloader.c.e() {
                // Reads the callback field each time an event arrives, not when the task starts,
                // so a callback set later still receives events; the local copy keeps the null
                // check and the call on the same object.
                @Override
                public void d(com.ss.android.socialbase.downloader.h.b info,
                        com.ss.android.socialbase.downloader.u.d result, int status) {
                    DownloadListener2 currentCallback = callback;
                    if (currentCallback != null) {
                        currentCallback.onDownloadStatus(info, result, status);
                    }
                }
            };
            
            // Library-wide listeners are appended to the config on every call to startDownload.
            List<com.ss.android.socialbase.downloader.c.k> globalListeners = com.ss.android.socialbase.downloader.downloader.b.vv();
            if (!globalListeners.isEmpty()) {
                for (com.ss.android.socialbase.downloader.c.k externalListener : globalListeners) {
                    config.addListener(externalListener);
                }
            }
            
            // 处理 mimeType 扩展字段
            String mimeTypeExt = config.mimeType;
            // The mime type string is parsed as JSON so two extra flags can be added; if parsing
            // fails, the original string is passed on unchanged.
            try {
                JSONObject mimeJson;
                if (!TextUtils.isEmpty(mimeTypeExt)) {
                    mimeJson = new JSONObject(mimeTypeExt);
                } else {
                    mimeJson = new JSONObject();
                }
                mimeJson.put(StringHelper.getString(""), config.extraFlag);
                mimeJson.put(StringHelper.getString(""), config.verifyChecksum);
                mimeTypeExt = mimeJson.toString();
            } catch (Throwable ignored) {
            }
            
            // 计算是否允许通知
            boolean allowNotification = config.notifyEnabled || config.verifyChecksum;

            // 预加载图标
            if (allowNotification) {
                // The notification bitmap is preloaded only when notifications are allowed and the
                // per-id setting is above zero.
                if (com.ss.android.socialbase.downloader.uo.d.d(downloadId).hc(StringHelper.getString("")) > 0) {
                    BitmapCache.getInstance().preloadBitmap(downloadId, config.channelName);
                }
            }
            
            // 创建下载任务
            com.ss.android.socialbase.downloader.h.c holder = com.ss.android.socialbase.downloader.downloader.hc.d(config.getContext())
                    .b(appName)
                    .hc(config.mirrorUrls)
                    .d(savePath)
                    .hc(finalDownloadUrl)
                    .c(saveDir)
                    .hc(config.forceSegmented)
                    .d(headers)
                    .d(taskListener)
                    .d(config.connectionCount)
                    .hc(config.timeoutSeconds)
                    .c(allowNotification)
                    .u(mimeTypeExt)
                    .an(extLabel)
                    .c(config.bufferSize)
                    .b(config.failureCount)
                    .d(config.downloadInfo)
                    .hc(notificationHandler)
                    .d((com.ss.android.socialbase.downloader.c.s) null)
                    .b(enableResume)
                    .an(config.autoOpen)
                    .h(config.wifiOnly)
                    .d((com.ss.android.socialbase.downloader.downloader.tc) null)
                    .d((com.ss.android.socialbase.downloader.downloader.tt) null)
                    .u(config.autoInstall)
                    .h(config.referrer)
                    .gb(config.sourceTag)
                    .d(config.totalBytes)
                    .gb(config.cancelable)
                    .tt(config.userAgent)
                    .tt(config.keepPartial)
                    .tc(config.allowMobileData)
                    .mq(config.allowRoaming)
                    .uo(config.forceRedownload)
                    .d(config.networkType)
                    .d((com.ss.android.socialbase.downloader.c.zw) null)
                    .d((com.ss.android.socialbase.downloader.downloader.jh) null)
                    .k(config.showNotification).d(config.notifyPolicy).d(config.retryPolicy).mk(config.silentMode)
                    .d((com.ss.android.socialbase.downloader.c.ba) null).d(config.extraJson).tc(config.channelName)
                    .e(config.allowRetry).mq(config.titleText).d((int[]) null)
                    .u(config.maxRetries).hc(0L)
                    .cb(config.showToast).mk(config.downloadKey).w(config.allowResume);
            
            // 应用扩展项
            if (holder != null && !config.extraItems.isEmpty()) {
                holder.b(config.extraItems);
            }
            
            // 执行下载
            if (holder != null) {
                // Logs the URL, handles notification permission for this id and applies priority
                // options before the final holder call.
                com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString("") + finalDownloadUrl);
                NotificationHelper.handleNotificationPermission(downloadId);
                applyDownloadOptions(holder, priority, useDefaultPriority);
                holder.d();
            }
            
            // The computed id is returned whenever no exception occurred, whether or not the
            // holder was non-null.
            return downloadId;
            
        } catch (Throwable throwable) {
            // Any failure is reported to the library with error code 1003 and a message built from
            // the throwable, then logged, and 0 is returned.
            com.ss.android.socialbase.downloader.gb.d.d((com.ss.android.socialbase.downloader.c.zw) null,
                (com.ss.android.socialbase.downloader.h.b) null,
                new com.ss.android.socialbase.downloader.u.d(1003,
                    com.ss.android.socialbase.downloader.e.an.hc(throwable, StringHelper.getString(""))), 0);
            com.ss.android.socialbase.downloader.an.d.u("", String.format(StringHelper.getString(""), throwable));
            return 0;
        }
    }
    
    /**
     * 查找已存在的下载
     */
    public com.ss.android.socialbase.downloader.h.b findExistingDownload(Context context, String url) {
        // Returns null for an empty URL or a missing context without touching storage.
        if (TextUtils.isEmpty(url) || context == null) {
            return null;
        }
        
        // Directories are tried in order and the first match wins; a null directory is skipped by
        // findDownloadInDir.
        try {
            // 1. 在下载管理器返回的目录查找
            com.ss.android.socialbase.downloader.h.b info = findDownloadInDir(context, url,
                com.ss.android.socialbase.downloader.downloader.h.hc(com.ss.android.socialbase.downloader.downloader.b.tr()).b());
            
            // 2. 在按 DIRECTORY_DOWNLOADS 获取的目录查找
            if (info == null) {
                info = findDownloadInDir(context, url, hc_2.d(context, Environment.DIRECTORY_DOWNLOADS));
            }
            
            // 3. 在外部存储公共下载目录查找
            if (info == null) {
                info = findDownloadInDir(context, url, 
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            }
            
            // 4. 在按上下文获取的目录查找
            if (info == null) {
                info = findDownloadInDir(context, url, hc_2.d(context));
            }
            
            // 5. 全局查找
            boolean allowGlobalSearch = com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""));
            // Searching by URL alone runs only when the setting allows it, and returns the first
            // entry whose nu() is true; if none qualifies, the null info from the directory
            // searches is returned.
            if (info == null && allowGlobalSearch) {
                List<com.ss.android.socialbase.downloader.h.b> list = com.ss.android.socialbase.downloader.downloader.h.hc(context).d(url);
                if (list != null) {
                    for (com.ss.android.socialbase.downloader.h.b downloadInfo : list) {
                        if (downloadInfo != null && downloadInfo.nu()) {
                            return downloadInfo;
                        }
                    }
                }
            }
            
            return info;
            
        } catch (Throwable e) {
            // Errors are logged and the method returns null.
            com.ss.android.socialbase.downloader.an.d.hc("", String.format(StringHelper.getString(""), e.getMessage()));
        }
        
        return null;
    }
    
    /**
     * 在指定目录查找下载信息
     */
    public final com.ss.android.socialbase.downloader.h.b findDownloadInDir(Context context, String url, File baseDir) {
        // Matches on URL and the directory's absolute path; a null directory or empty URL gives
        // null.
        if (!TextUtils.isEmpty(url) && baseDir != null) {
            return com.ss.android.socialbase.downloader.downloader.h.hc(context).hc(url, baseDir.getAbsolutePath());
        }
        return null;
    }
    
    /**
     * 检查下载是否正在运行
     */
    public static boolean isDownloadRunning(Context context, int downloadId) {
        // Treats a result of 1 from NotifyHelper.startDownload as running; the same call also
        // serves action -3 in handleDownloadAction.
        return NotifyHelper.startDownload(context, downloadId, true) == 1;
    }
    
    /**
     * 创建通知意图
     */
    public static Pair<Intent, Boolean> createNotificationIntent(Context context, int downloadId) {
        // The activity is chosen only on Android 12 (API level S) and later when a per-id setting
        // is above zero; otherwise the service is used. The Boolean tells the caller which kind of
        // component the intent targets.
        boolean useActivity = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && com.ss.android.socialbase.downloader.uo.d.d(downloadId).hc(StringHelper.getString("")) > 0;
        
        Intent intent;
        if (useActivity) {
            intent = new Intent(context, DownloadHandleNotificationActivity.class);
        } else {
            intent = new Intent(context, DownloadHandlerService.class);
        }
        
        return new Pair<>(intent, useActivity);
    }
    
    /**
     * 规范化请求头
     */
    public final List<u> normalizeHeaders(List<u> headers) {
        // Builds a new list rather than editing the input, dropping null headers and any with an
        // empty name or value.
        List<u> normalized = new ArrayList<>();
        boolean hasDefaultHeader = false;
        
        if (headers != null && headers.size() > 0) {
            for (u header : headers) {
                if (header != null && !TextUtils.isEmpty(header.d()) 
                    && !TextUtils.isEmpty(header.hc())) {
                    // 检查是否已包含默认请求头
                    if (header.d().equals(StringHelper.getString(""))) {
                        hasDefaultHeader = true;
                    }
                    normalized.add(new u(header.d(), header.hc()));
                }
            }
        }
        
        // 如果没有该请求头，添加默认值
        if (!hasDefaultHeader) {
            // Added when the default header is missing, including when the input is null or empty;
            // [(a,b),(c,"")] becomes [(a,b), default header].
            normalized.add(new u(StringHelper.getString(""), DeviceInfo4.userAgent));
        }
        
        return normalized;
    }
    
    /**
     * 处理下载操作
     */
    public void handleDownloadAction(Context context, int downloadId, int action) {
        try {
            // Actions -4 and -1 make the same call; 1 to 5, 7 and 8 share another; 0, 6 and all
            // other values do nothing. Exceptions are logged, not rethrown.
            switch (action) {
                case -4:
                    com.ss.android.socialbase.downloader.downloader.h.hc(context).u(downloadId);
                    break;
                case -3:
                    NotifyHelper.startDownload(context, downloadId, true);
                    break;
                case -2:
                    com.ss.android.socialbase.downloader.downloader.h.hc(context).b(downloadId);
                    break;
                case -1:
                    com.ss.android.socialbase.downloader.downloader.h.hc(context).u(downloadId);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    com.ss.android.socialbase.downloader.downloader.h.hc(context).d(downloadId);
                    break;
                default:
                    // 对于其他值，不做处理
                    break;
            }
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.mq.d(e);
        }
    }
    
    public final void applyDownloadOptions(
        com.ss.android.socialbase.downloader.h.c holder, 
        int priority, 
        boolean autoOpen
    ) {
        // holder.cb() runs before the info is fetched; priority is always copied onto the info,
        // while the auto-open flag is set only when true.
        if (holder == null) {
            return;
        }
        holder.cb();
        com.ss.android.socialbase.downloader.h.b downloadInfo = holder.d();
        if (downloadInfo != null) {
            downloadInfo.k(priority);
        }
        if (downloadInfo != null && autoOpen) {
            downloadInfo.e(autoOpen);
        }
    }

    public final void registerNetworkReceiver() {
        // Locked on the shared receiver so the check and set of the flag cannot interleave with
        // the delayed unregister task.
        synchronized (receiver) {
            if (receiverRegistered) {
                return;
            }
            try {
                IntentFilter connectFilter = new IntentFilter();
                connectFilter.addAction(StringHelper.getString(""));

                IntentFilter packageFilter = new IntentFilter();
                packageFilter.addAction(StringHelper.getString(""));
                packageFilter.addDataScheme(StringHelper.getString(""));

                // Both filters use the same receiver; the flag is set only after both
                // registrations succeed.
                com.ss.android.socialbase.downloader.downloader.b.tr().registerReceiver(receiver, connectFilter);
                com.ss.android.socialbase.downloader.downloader.b.tr().registerReceiver(receiver, packageFilter);
                receiverRegistered = true;
            } catch (Exception e) {
                com.bytedance.sdk.component.utils.mq.d(e);
            }
        }
        // Logged outside the lock, so the value may already have been changed by another thread.
        com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString("") + receiverRegistered);
    }

    public final void scheduleReceiverRegistration(int defaultDelay) {
        // The delay comes from a setting with default 60 seconds; a setting of 0 or below cancels
        // scheduling even when a positive defaultDelay is passed.
        delaySeconds = com.ss.android.socialbase.downloader.uo.d.b().d(StringHelper.getString(""), 60);
        com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString("") + delaySeconds);
        if (delaySeconds <= 0) {
            return;
        }

        // A positive argument overrides the setting: setting 60 with argument 30 waits 30 seconds,
        // and argument 0 keeps 60.
        if (defaultDelay > 0) {
            delaySeconds = defaultDelay;
        }

        // Cancelling the previous task keeps each call from adding another pending
        // re-registration.
        Future previousTask = pendingTask;
        if (previousTask != null) {
            try {
                previousTask.cancel(true);
            } catch (Throwable throwable) {
                com.bytedance.sdk.component.utils.mq.d(throwable);
            }
        }
        pendingTask = com.ss.android.socialbase.downloader.downloader.b.d(new Runnable() {
            @Override
            public void run() {
                com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString(""));
                // Unregistering removes every filter on this receiver, including the secondary
                // one, and installListener.onResume runs only if the secondary filter was
                // registered.
                synchronized (receiver) {
                    try {
                        if (receiverRegistered) {
                            com.ss.android.socialbase.downloader.downloader.b.tr().unregisterReceiver(receiver);
                            if (secondReceiverRegistered && installListener != null) {
                                installListener.onResume();
                            }
                        }
                    } catch (Exception e) {
                        com.bytedance.sdk.component.utils.mq.d(e);
                    }
                    // Both flags are cleared even if unregistering threw, so the next registration
                    // is not skipped.
                    receiverRegistered = false;
                    secondReceiverRegistered = false;
                }
                com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString(""));
                // Only the network and package filters are restored; the secondary filter stays
                // off until registerSecondaryReceiver runs again.
                registerNetworkReceiver();
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    public void registerSecondaryReceiver() {
        // The setting defaults to 1; a value of 0 or below stops registration.
        boolean allowBackground = com.ss.android.socialbase.downloader.uo.d.b().d(
            StringHelper.getString(""), 1) > 0;

        if (!allowBackground) {
            com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString(""));
            return;
        }
        synchronized (receiver) {
            try {
                // 已注册时直接返回，但仍会重新安排延迟注册
                if (secondReceiverRegistered) {
                    return;
                }
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringHelper.getString(""));
                filter.addAction(StringHelper.getString(""));
                filter.addDataScheme(StringHelper.getString(""));

                // The secondary filter is added to the same receiver object, then
                // installListener.onPause is called.
                com.ss.android.socialbase.downloader.downloader.b.tr().registerReceiver(receiver, filter);
                secondReceiverRegistered = true;
                if (installListener != null) {
                    installListener.onPause();
                }

            } catch (Throwable throwable) {
                com.bytedance.sdk.component.utils.mq.d(throwable);
            } finally {
                // Runs whether registration succeeded, failed or was skipped, using the delay from
                // settings.
                scheduleReceiverRegistration(0);
            }
        }
        // Logs the network registration flag, not the secondary one.
        com.ss.android.socialbase.downloader.an.d.hc("", StringHelper.getString("") + receiverRegistered);
    }
}
