/*
 * Turns download-task events into system notifications: the progress, update, success, finished
 * and install-ready callbacks each build a NotificationInfo from a task or from cached
 * DownloadParams, fill a progress-style or download-style RemoteViews builder, and pass the built
 * Notification to postNotification. postNotification does not show it directly; it queues a
 * message on a main-looper Handler keyed by task id, which spaces repeated refreshes at least 110
 * ms apart, cancels notifications whose task is gone, and then calls showNotification. A broadcast
 * receiver, registered lazily on first show, marks a task as having its notification removed (so
 * later progress updates are skipped) or resumes the task. Decoded bitmaps and the ad-install
 * config are cached in fields shared across calls.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadCenter;
import com.kwad.sdk.DownloadListener2;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.DownloadCache;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppIconManager;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.PendingIntents;
import com.kwad.sdk.utils.ProgressUtils;
import com.kwad.sdk.utils.ResourceUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * Listener that the download layer calls back; every callback that posts uses the task id as the
 * notification id, so later posts for the same task replace the earlier notification, and
 * cancelNotification can remove it by that id.
 */
public final class DownloadNotifier
        implements DownloadListener2 {
    /**
     * Single static handler on the main looper, so throttling state and all notify calls made
     * through it run on one thread no matter which thread posts.
     */
    public static final Handler handler = new DownloadNotifier.NotificationHandler();
    /**
     * Created and registered at most once; ensureReceiverRegistered uses non-null as the "already
     * registered" flag.
     */
    public static DownloadNotifier.NotificationReceiver notificationReceiver;
    /**
     * Shared by loadResourceBitmap (keyed by resource name) and loadBitmapFromFile (keyed by
     * absolute path); weak values let the GC reclaim bitmaps, after which the next lookup decodes
     * them again.
     */
    public static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();

    /**
     * Set by whichever of onDownloadProgress, onDownloadUpdate or onDownloadSuccess runs first on
     * this instance; after that, the two fields below are reused and ConfigService is not queried
     * again.
     */
    public boolean configLoaded = false;
    public boolean adInstallEnabled = false;
    public int adInstallMode = 0;

    /**
     * Returns a cached bitmap for the named resource, decoding it through ResourceUtils when there
     * is no entry, the weak reference was cleared, or the bitmap was recycled.
     */
    public static Bitmap loadResourceBitmap(Context context, String resourceName) {
        WeakReference<Bitmap> ref = bitmapCache.get(resourceName);
        Bitmap bitmap = ref != null ? ref.get() : null;
        // A recycled bitmap cannot be drawn, so it is treated like a missing entry and decoded
        // afresh.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(
                    ResourceUtils.getResources(context),
                    ResourceUtils.getResourceId(context, resourceName)
            );


            // Replaces any stale entry; whatever decodeResource returned, including null, is
            // stored under the name.
            bitmapCache.put(resourceName, new WeakReference<>(bitmap));
        }

        return bitmap;
    }

    /**
     * Idempotent; showNotification calls it every time, but only the first call creates and
     * registers the receiver, using the application context from ServiceProvider.
     */
    public static void ensureReceiverRegistered() {
        if (notificationReceiver != null) {
            return;
        }

        notificationReceiver = new DownloadNotifier.NotificationReceiver();
        // 注册广播

        IntentFilter filter = new IntentFilter();

        // These two actions are the ones NotificationReceiver.onReceive dispatches on; a broadcast
        // with any other action is not delivered to it.
        filter.addAction(StringHelper.getString(""));
        filter.addAction(StringHelper.getString(""));

        // From Android 13 (TIRAMISU) the export flag is passed explicitly, and
        // RECEIVER_NOT_EXPORTED keeps other apps from sending these actions; older versions use
        // the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ServiceProvider.getContext().registerReceiver(notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            return;
        }

        ServiceProvider.getContext().registerReceiver(notificationReceiver, filter);
    }

    /**
     * Makes sure the receiver exists before a notification that may carry its delete intent is
     * shown, then posts on a channel with lights, vibration, sound and badge turned off.
     */
    public static void showNotification(int notificationId, Notification notification) {
        ensureReceiverRegistered();

        // Looked up from ServiceProvider's context, while the handler and cancel paths use
        // DownloadCenter's or the caller's context.
        final NotificationManager notificationManager =
                (NotificationManager) ServiceProvider.getContext().getSystemService(StringHelper.getString(""));

        // Any exception from channel creation or notify is only logged, so a failed post never
        // reaches the handler that called it.
        try {
            // Notification channels exist only from Android 8.0 (O); on older versions the
            // notification is posted without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        NotificationManager.IMPORTANCE_DEFAULT);
                // 在创建的通知渠道上进行各种设置
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setShowBadge(false);

                // Runs on every show, before notify, so the channel exists even if the app's
                // channels were cleared since the last post.
                notificationManager.createNotificationChannel(channel);
            }

            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Builds a low-priority notification around the given RemoteViews and queues it on the handler
     * instead of showing it. notifyId becomes msg.what, prevReceived goes in arg1 (1 skips
     * throttling) and prevStatus goes in arg2 (1 cancels before showing, 2 keeps posting even if
     * the task is gone).
     */
    private void postNotification(Context context, RemoteViews remoteViews, boolean ongoing, boolean includeDeleteIntent, @Nullable PendingIntent pendingIntent, int notifyId, int prevReceived, int prevStatus) {
        KsNotificationCompat.Builder notificationCompatBuilder =
                new KsNotificationCompat.Builder(context,
                        StringHelper.getString(""));

        // setOnlyAlertOnce keeps frequent progress refreshes from alerting again after the first
        // post.
        notificationCompatBuilder
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setSmallIcon(ResourceUtils.getAppIconId(context));

        // 设置 customView
        setCustomViews(notificationCompatBuilder, remoteViews);

        // Only progress-style notifications request a delete intent; it lets NotificationReceiver
        // learn that the user dismissed the notification.
        if (includeDeleteIntent) {
            Intent intent = new Intent(StringHelper.getString(""));
            intent.putExtra(StringHelper.getString(""), notifyId);
            // notifyId is both the broadcast's request code and its extra, so each task gets its
            // own PendingIntent, and getTaskFromIntent can map the broadcast back to that task.
            notificationCompatBuilder.setDeleteIntent(PendingIntents.broadcast(context, notifyId, intent));
        }

        // Drops any message still queued for this id, including a throttled retry, so only the
        // newest notification is delivered.
        handler.removeMessages(notifyId);

        // The built Notification travels as msg.obj, and NotificationHandler casts it back before
        // showing.
        Message message = handler.obtainMessage(notifyId, prevReceived, prevStatus, notificationCompatBuilder.build());
        message.sendToTarget();
    }

    /**
     * Fills a non-progress layout (name, icon, status, total size, install text) from the info;
     * sibling of applyProgressInfo.
     */
    private void applyDownloadInfo(Context context, DownloadNotificationBuilder builder, NotificationInfo notificationInfo) {
        builder.setName(notificationInfo.getName());

        File file = notificationInfo.getIcon();
        // True when there is no icon file, the file is gone, or decoding or setting it threw; in
        // each case the default resource icon is used instead.
        boolean usedDefaultIcon = !(file != null && file.exists()) || !setIconFromFile(builder, file);

        // NotificationInfo.getDefaultText() is passed as the resource name, so the fallback bitmap
        // comes through loadResourceBitmap's cache.
        if (usedDefaultIcon) {
            setIconFromResource(context, builder, NotificationInfo.getDefaultText());
        }

        builder.setStatus(notificationInfo.getStatusText());
        builder.setSize(notificationInfo.getTotalSizeText());
        builder.setInstallText(notificationInfo.getInstallText());
    }

    /**
     * Same icon fallback as applyDownloadInfo, but fills the progress layout: "so far / total"
     * size, percent text, the bar and the pause state of the control button.
     */
    private void applyProgressInfo(Context context, ProgressNotificationBuilder builder, NotificationInfo notificationInfo) {
        builder.setName(notificationInfo.getName());

        File file = notificationInfo.getIcon();
        boolean usedDefaultIcon = !(file != null && file.exists()) || !setIconFromFile(builder, file);

        if (usedDefaultIcon) {
            setIconFromResource(context, builder, NotificationInfo.getDefaultText());
        }

        builder.setStatus(notificationInfo.getStatusText());
        builder.setSize(notificationInfo.getSizeProgressText());
        builder.setPercentNum(notificationInfo.getProgressText());
        // Max is fixed at 100 because NotificationInfo.progress is a percentage computed in
        // fromTask.
        builder.setProgress(100, notificationInfo.getProgress(), false);
        builder.setControlBtnPaused(notificationInfo.isPaused());
    }

    /**
     * Puts the same RemoteViews in both the collapsed and the expanded slot under a decorated
     * custom style.
     */
    public static void setCustomViews(KsNotificationCompat.Builder builder, RemoteViews views) {
        try {
            builder.setDecoratedCustomStyle()
                    .setCustomBigContentView(views)
                    .setCustomContentView(views);
        } catch (Throwable ex) {
            // If the decorated-style calls throw, the views are still shown through the older
            // single setContent call.
            builder.setContent(views);
        }
    }

    /**
     * Returns false rather than throwing when loading or setting the resource bitmap fails; the
     * exception is logged and reported to ExceptionCollector.
     */
    private boolean setIconFromResource(Context context, DownloadNotificationBuilder builder, String iconFileName) {
        try {
            builder.setIcon(loadResourceBitmap(context, iconFileName));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    private boolean setIconFromResource(Context context, ProgressNotificationBuilder builder, String iconFileName) {
        try {
            builder.setIcon(loadResourceBitmap(context, iconFileName));
            return true;
        } catch (Exception ex) {
            Logger2.printStackTrace(ex);
            ExceptionCollector.gatherException(ex);
            return false;
        }
    }

    /**
     * The false result is what makes applyDownloadInfo fall back to the default resource icon.
     */
    private boolean setIconFromFile(DownloadNotificationBuilder builder, File iconFile) {
        try {
            builder.setIcon(loadBitmapFromFile(iconFile));
            return true;
        } catch (Exception ex) {
            Logger2.printStackTrace(ex);
            ExceptionCollector.gatherException(ex);
            return false;
        }
    }

    /**
     * Overload for the progress builder; its false result triggers the same fallback in
     * applyProgressInfo.
     */
    private boolean setIconFromFile(ProgressNotificationBuilder builder, File iconFile) {
        try {
            builder.setIcon(loadBitmapFromFile(iconFile));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Entry point the handler uses once throttling and cancellation have been decided.
     */
    public static void showNotificationNow(int notificationId, Notification notification) {
        showNotification(notificationId, notification);
    }

    /**
     * Reuses the task's DownloadParams tag when there is one, or creates fresh params otherwise,
     * then overwrites size, task id and file path from the task. A reused tag is changed in place.
     * Returns null only for a null task.
     */
    public static DownloadParams toDownloadParams(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }

        Object object = downloadTask.getTag();
        DownloadParams downloadParams;
        if (object instanceof DownloadParams) {
            downloadParams = (DownloadParams) object;
        } else {
            downloadParams = new DownloadParams();
        }

        downloadParams.mAppSize = downloadTask.getSmallFileTotalBytes();
        downloadParams.mTaskId = downloadTask.getId();
        downloadParams.filePath = downloadTask.getTargetFilePath();

        return downloadParams;
    }

    /**
     * File counterpart of loadResourceBitmap, sharing the same cache but keyed by absolute path.
     */
    public static Bitmap loadBitmapFromFile(File file) {
        String filePath = file.getAbsolutePath();
        WeakReference<Bitmap> ref = bitmapCache.get(filePath);
        Bitmap bitmap = ref != null ? ref.get() : null;
        // A live, unrecycled cached bitmap is returned without touching the file.
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }

        // A null result from decodeFile (unreadable or non-image file) is also cached; this method
        // does not throw for it.
        bitmap = BitmapFactory.decodeFile(filePath);
        bitmapCache.put(filePath, new WeakReference<>(bitmap));
        return bitmap;
    }

    /**
     * Progress callback; isSilent becomes arg1, so silent updates skip the handler's 110 ms
     * spacing while others are spaced out. completed becomes arg2, which cancels the old
     * notification before reposting.
     */
    @Override
    public final void onDownloadProgress(DownloadTask downloadTask, boolean isSilent) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        // Once the user has dismissed this task's notification (set by NotificationReceiver),
        // progress updates no longer bring it back.
        if (downloadTask.isNotificationRemoved()) {
            return;
        }

        // Created before the config read, so a null builder returns before any config or logging
        // work.
        ProgressNotificationBuilder builder =
                ProgressNotificationBuilder.create(
                        context,
                        downloadTask.getId(),
                        downloadTask.downloadEnablePause
                );
        if (builder == null) {
            return;
        }

        // 配置只读取一次
        if (!configLoaded) {
            configLoaded = true;

            // Both values feed ProgressUtils.calculateProgress through NotificationInfo.fromTask
            // and can change the percentage shown.
            adInstallEnabled = ServiceProvider.get(ConfigService.class).isAdInstallEnabled();
            adInstallMode = ServiceProvider.get(ConfigService.class).getAdInstallMode();
        }

        Logger2.d(
                StringHelper.getString(""),
                StringHelper.getString("")
        );

        // No install text is passed, so progress notifications carry a null install text.
        NotificationInfo notificationInfo = NotificationInfo.buildFromTask(
                downloadTask,
                StringHelper.getString(""),
                null,
                adInstallEnabled,
                adInstallMode
        );


        applyProgressInfo(context, builder, notificationInfo);
        // Passes ongoing=false and includeDeleteIntent=true, with no content intent.
        postNotification(context, builder.build(), false, true, null, downloadTask.getId(), isSilent ? 1 : 0, downloadTask.isCompleted() ? 1 : 0);
    }

    /**
     * Handles a finished download known only by cache key: it takes the stored params, posts a
     * notification whose tap launches the app, and clears the cache entries.
     */
    @Override
    public final void onDownloadFinished(String cacheKey) {
        Context context = ServiceProvider.getContext();
        // Read before the null check and removed right after, so the entry under this key is
        // dropped even when the method then returns early.
        DownloadParams downloadParams = DownloadCache.getInstance().getParams(cacheKey);
        DownloadCache.getInstance().removeParams(cacheKey);

        if (context == null || downloadParams == null) {
            return;
        }

        // Also drops the entry onDownloadSuccess stored under the file path, since this
        // notification no longer needs it.
        DownloadCache.getInstance().removeParams(downloadParams.filePath);

        NotificationInfo notificationInfo =
                NotificationInfo
                        .buildFromParams(
                                downloadParams,
                                StringHelper.getString(""),
                                StringHelper.getString("")
                        );

        // A null builder ends the method without posting, after the cache entries are already
        // removed.
        DownloadNotificationBuilder builder = DownloadNotificationBuilder.create(context);
        if (builder == null) {

            return;
        }

        applyDownloadInfo(context, builder, notificationInfo);
        // arg1=1 skips throttling; arg2=2 lets the handler post even after the task has been
        // removed from DownloadCenter.
        postNotification(
                context,
                builder.build(),
                false,
                false,
                PendingIntents.launchApp(context, downloadParams.mPkgname, downloadParams.mTaskId),
                downloadParams.mTaskId,
                1,
                2
        );
    }

    /**
     * Relies on postNotification always using the task id as the notification id.
     */
    @Override
    public final void cancelNotification(int taskId) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(StringHelper.getString(""));

        // No null check on the manager.
        notificationManager.cancel(taskId);
    }

    /**
     * Posts an install notification for a file whose params were cached under its absolute path,
     * marking the matching ad template's installFrom first.
     */
    @Override
    public final void onInstallFileReady(File file) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        // Removed right after reading, so a second call for the same file finds no params and
        // posts nothing.
        DownloadParams downloadParams = DownloadCache.getInstance().getParams(file.getAbsolutePath());
        DownloadCache.getInstance().removeParams(file.getAbsolutePath());

        if (downloadParams == null) {
            return;
        }

        // The template is looked up by download id rather than task id; with no template, only the
        // marking is skipped and the notification is still posted.
        AdTemplate adTemplate = DownloadCache.getInstance().getAdTemplate(downloadParams.mDownloadid);
        if (adTemplate != null) {
            adTemplate.installFrom = StringHelper.getString("");
        }

        NotificationInfo notificationInfo =
                NotificationInfo.buildFromParams(
                        downloadParams,
                        StringHelper.getString(""),
                        StringHelper.getString("")
                );

        DownloadNotificationBuilder builder = DownloadNotificationBuilder.create(context);
        if (builder == null) {
            return;
        }

        applyDownloadInfo(context, builder, notificationInfo);

        // Tapping the notification starts installation of the file; requestInstallPermission is
        // passed through to PendingIntents.install.
        PendingIntent installIntent = PendingIntents.install(
                context,
                file,
                downloadParams.mTaskId,
                downloadParams.requestInstallPermission
        );

        // Same arg1=1 and arg2=2 as onDownloadFinished, so the notification appears even if the
        // task no longer exists.
        postNotification(
                context,
                builder.build(),
                false,
                false,
                installIntent,
                downloadParams.mTaskId,
                1,
                2
        );
    }

    /**
     * Starts an icon download ahead of time, so that fromTask/fromParams find an existing icon
     * file by the time a notification is built.
     */
    @Override
    public final void prefetchAppIcon(DownloadTask downloadTask) {
        Object object = downloadTask.getTag();
        // Tasks whose tag is not DownloadParams carry no icon URL, so nothing is prefetched.
        if (!(object instanceof DownloadParams)) {
            return;
        }

        String appIcon = ((DownloadParams) object).mAppIcon;

        if (!TextUtils.isEmpty(appIcon)) {
            File appIconFile = ServiceProvider.get(AppIconManager.class).getIconFile(appIcon);
            // Downloads only when the icon is neither known nor on disk; an existing file is left
            // as is.
            if (appIconFile == null || !appIconFile.exists()) {
                ServiceProvider.get(AppIconManager.class).downloadIcon(true, appIcon, "", "");
            }
        }
    }

    /**
     * Like onDownloadProgress, but the status text depends on whether byte counts are known yet,
     * and arg1 is always 1 so every update skips the 110 ms spacing.
     */
    @Override
    public final void onDownloadUpdate(DownloadTask downloadTask) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        if (downloadTask.isNotificationRemoved()) {
            return;
        }

        // Both counters must be positive; before the first bytes or a known total, the alternative
        // status string is chosen.
        boolean hasSize = downloadTask.getSmallFileSoFarBytes() > 0 && downloadTask.getSmallFileTotalBytes() > 0;
        String statusText = StringHelper.getString((hasSize ? "" : ""));

        // 配置只读取一次
        if (!configLoaded) {
            configLoaded = true;

            adInstallEnabled = ServiceProvider.get(ConfigService.class).isAdInstallEnabled();
            adInstallMode = ServiceProvider.get(ConfigService.class).getAdInstallMode();
        }

        Logger2.d(
                StringHelper.getString(""),
                StringHelper.getString("")
        );

        NotificationInfo notificationInfo =
                NotificationInfo.buildFromTask(
                        downloadTask,
                        statusText,
                        null,
                        adInstallEnabled,
                        adInstallMode
                );

        // Built after the info, so a null builder here discards the info already computed.
        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context, downloadTask.getId(), downloadTask.downloadEnablePause);

        if (builder == null) {
            return;
        }


        applyProgressInfo(context, builder, notificationInfo);

        // A completed task gets arg2=1, so the handler cancels its old notification before
        // reposting.
        postNotification(context, builder.build(), false, true, null, downloadTask.getId(), 1, downloadTask.isCompleted() ? 1 : 0);
    }

    /**
     * On success, caches the params under the target file path and package name for
     * onInstallFileReady and onDownloadFinished, then replaces the progress notification with an
     * install notification.
     */
    @Override
    public final void onDownloadSuccess(DownloadTask downloadTask) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }

        // Non-null here because downloadTask is not null; the params carry the task's id, size and
        // path.
        DownloadParams downloadParams = toDownloadParams(downloadTask);
        if (downloadParams == null) {
            return;
        }

        DownloadNotificationBuilder builder = DownloadNotificationBuilder.create(context);
        if (builder == null) {
            return;
        }

        // 配置只读取一次
        if (!configLoaded) {
            configLoaded = true;

            adInstallEnabled = ServiceProvider.get(ConfigService.class).isAdInstallEnabled();
            adInstallMode = ServiceProvider.get(ConfigService.class).getAdInstallMode();
        }

        Logger2.d(
                StringHelper.getString(""),
                StringHelper.getString("")
        );

        NotificationInfo notificationInfo =
                NotificationInfo.buildFromTask(
                        downloadTask,
                        StringHelper.getString(""),
                        StringHelper.getString(""),
                        adInstallEnabled,
                        adInstallMode
                );

        applyDownloadInfo(context, builder, notificationInfo);

        // These two keys are the ones onInstallFileReady (absolute path) and onDownloadFinished
        // (cache key, then filePath) later read and remove.
        DownloadCache.getInstance().putParams(downloadTask.getTargetFilePath(), downloadParams);
        DownloadCache.getInstance().putParams(downloadParams.mPkgname, downloadParams);

        // Tapping the notification installs the downloaded file; requestInstallPermission comes
        // from the task's tag, or the default of fresh params.
        PendingIntent installIntent = PendingIntents.install(
                context,
                new File(downloadTask.getTargetFilePath()),
                downloadParams.mTaskId,
                downloadParams.requestInstallPermission
        );

        // arg2=1 makes the handler cancel the existing progress notification for this id before
        // showing the install notification under the same id.
        postNotification(context, builder.build(), false, false, installIntent, downloadTask.getId(), 1, 1);
    }

    /**
     * Plain value holder for one notification's texts, progress and icon, built by fromTask during
     * a download or fromParams after it; fields not set by the chosen factory stay at their
     * defaults.
     */
    public static final class NotificationInfo {
        /**
         * Used as a resource name by the icon fallback in applyDownloadInfo and applyProgressInfo.
         */
        public static String defaultText = StringHelper.getString("");

        /**
         * Percentage from ProgressUtils; 0 for infos built by fromParams.
         */
        public int progress;
        public String statusText;
        public String sizeProgressText;
        public String totalSizeText;
        public String installText;
        /**
         * Null unless the AppIconManager file exists when the info is built; null selects the
         * default icon.
         */
        public File icon = null;
        public String name;

        public boolean paused = false;


        public static String getDefaultText() {
            return defaultText;
        }

        /**
         * Pass-through to fromTask, kept as the name callers use.
         */
        public static NotificationInfo buildFromTask(DownloadTask downloadTask, String statusText, String installText, boolean needMask1, int maskMode) {
            return fromTask(downloadTask, statusText, installText, needMask1, maskMode);
        }

        /**
         * Name and icon come only from a DownloadParams tag; tasks without one get a null name
         * (shown as empty by getName) and the default icon.
         */
        public static NotificationInfo fromTask(DownloadTask downloadTask, String statusText, String installText, boolean needMask, int maskMode) {
            NotificationInfo info = new NotificationInfo();

            Object object = downloadTask.getTag();
            if (object instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) object;

                // Unlike fromParams, this does not check mAppIcon for emptiness before asking
                // AppIconManager.
                File file = ServiceProvider.get(AppIconManager.class).getIconFile(downloadParams.mAppIcon);
                if (file != null && file.exists()) {
                    info.icon = file;
                }

                info.name = downloadParams.mAppName;
            }

            info.paused = downloadTask.isPaused();
            info.statusText = statusText;
            info.installText = installText;

            info.totalSizeText = formatSize(downloadTask.getSmallFileTotalBytes());
            // needMask and maskMode come from ConfigService and are forwarded as is; the
            // percentage may therefore differ from raw soFar/total.
            info.progress =
                    ProgressUtils.calculateProgress(
                            downloadTask.getSmallFileSoFarBytes(),
                            downloadTask.getSmallFileTotalBytes(),
                            needMask,
                            maskMode
                    );
            // The downloaded size is rebuilt from the percentage rather than taken from soFar, so
            // it matches the bar. Example: total 50,000,000 bytes, progress 40 gives p = 0.4 and
            // 20,000,000 bytes for the first part.
            double p = info.progress * 1.0 / 100;
            // Both parts go through formatSize, joined by a separator string.
            info.sizeProgressText =
                    formatSize((long) (downloadTask.getSmallFileTotalBytes() * p))
                            + StringHelper.getString("")
                            + formatSize(downloadTask.getSmallFileTotalBytes());


            return info;
        }

        /**
         * Builds an info from cached params only, with no progress, pause state or size-progress
         * text; only applyDownloadInfo consumes it.
         */
        public static NotificationInfo fromParams(DownloadParams downloadParams, String statusText, String installText) {
            NotificationInfo info = new NotificationInfo();
            info.name = downloadParams.mAppName;

            // An empty icon URL skips the AppIconManager lookup, leaving icon null so the default
            // is used.
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File file = ServiceProvider.get(AppIconManager.class).getIconFile(downloadParams.mAppIcon);
                if (file != null && file.exists()) {
                    info.icon = file;
                }
            }

            info.statusText = statusText;
            info.totalSizeText = formatSize(downloadParams.mAppSize);
            info.installText = installText;
            return info;
        }

        public static NotificationInfo buildFromParams(DownloadParams downloadParams, String statusText, String installText) {
            return fromParams(downloadParams, statusText, installText);
        }

        public final String getSizeProgressText() {
            return sizeProgressText;
        }

        public final String getTotalSizeText() {
            return totalSizeText;
        }

        public final String getStatusText() {
            return statusText;
        }

        public final File getIcon() {
            return icon;
        }

        /**
         * Built through UiStringHelper from a StringHelper prefix, the integer progress and an
         * empty suffix argument.
         */
        public final String getProgressText() {
            return UiStringHelper.appendIntAndDecodedBuild(new StringBuilder(StringHelper.getString("")), progress, "");
        }

        public final String getInstallText() {
            return installText;
        }


        /**
         * Null names become an empty string so the RemoteViews never get a null text.
         */
        public final String getName() {
            return name == null ? "" : name;
        }

        public final int getProgress() {
            return progress;
        }

        public final boolean isPaused() {
            return paused;
        }
    }

    /**
     * Handles the two broadcast actions registered in ensureReceiverRegistered; intents without
     * extras are ignored, since the task id travels as an extra.
     */
    public static final class NotificationReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getExtras() == null) {
                return;
            }

            final String action = intent.getAction();

            // Dispatches on the action; each handler looks up the task by the id extra and does
            // nothing if it is not found.
            if (StringHelper.getString("").equals(action)) {
                handleContinueClick(intent);
            } else if (StringHelper.getString("").equals(action)) {
                handleNotificationDeleted(intent);
            }
        }

        /**
         * Marks the task so onDownloadProgress and onDownloadUpdate stop reposting a notification
         * the user dismissed.
         */
        public static void handleNotificationDeleted(@NonNull Intent intent) {
            DownloadTask downloadTask = getTaskFromIntent(intent);
            if (downloadTask == null) {
                return;
            }

            downloadTask.setNotificationRemoved(true);
        }

        /**
         * Resumes the task through DownloadCenter by its id.
         */
        public static void handleContinueClick(@NonNull Intent intent) {
            DownloadTask downloadTask = getTaskFromIntent(intent);
            if (downloadTask == null) {
                return;
            }

            DownloadCenter.getInstance().resumeTask(downloadTask.getId());
        }

        /**
         * Returns null when the id extra is missing or zero, because 0 is the default used for a
         * missing extra and is treated as "no task".
         */
        @Nullable
        public static DownloadTask getTaskFromIntent(Intent intent) {
            // Callers have already checked getExtras() for null in onReceive.
            int taskId = intent.getExtras().getInt(StringHelper.getString(""), 0);
            if (taskId == 0) {
                return null;
            }

            return DownloadCenter.getInstance().getTask(taskId);
        }
    }

    /**
     * Main-looper handler that serializes all notification posts; what = task/notification id,
     * arg1 = 1 to skip spacing, arg2 = 1 to cancel first or 2 to post for a task that no longer
     * exists, obj = the Notification.
     */
    public static final class NotificationHandler extends Handler {

        /**
         * Time of the last post per notification id; read and written only in handleMessage, on
         * the main thread.
         */
        public final SparseArray<Long> lastNotifyTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }


        @Override
        public final void handleMessage(Message msg) {
            boolean isSynchronized = msg.arg1 == 1;
            boolean isCompleted = msg.arg2 == 1;
            boolean isFinished = msg.arg2 == 2;

            // Read before any cancel, so the spacing check compares against the previous post for
            // this id.
            Long lastNotifyTime = lastNotifyTimes.get(msg.what);

            NotificationManager manager = (NotificationManager) DownloadCenter.getInstance().getContext().getSystemService(StringHelper.getString(""));
            if (manager == null) {
                return;
            }

            // A task missing from DownloadCenter means its notification should go away, unless
            // arg2 is 2 (finished or install notifications outlive the task).
            DownloadTask downloadTask = DownloadCenter.getInstance().getTask(msg.what);
            // Pending messages for the id are dropped too, so a queued retry cannot bring the
            // notification back.
            if (downloadTask == null && !isFinished) {
                removeMessages(msg.what);
                manager.cancel(msg.what);
                return;
            }

            // 同一通知两次刷新间隔不足 110ms 时延后刷新
            if (!isSynchronized && lastNotifyTime != null && System.currentTimeMillis() - lastNotifyTime < 110) {
                // Message.obtain(msg) copies the message because the original is recycled after
                // handleMessage returns. Example: last post at 1000 ms, now 1050 ms, so the copy
                // is redelivered after 1000 + 110 - 1050 = 60 ms.
                sendMessageDelayed(Message.obtain(msg), lastNotifyTime + 110 - System.currentTimeMillis());
                return;
            }

            // arg2 = 1 (completed or success) removes the existing notification for this id before
            // the new one is posted under it.
            if (isCompleted) {
                manager.cancel(msg.what);
            }

            showNotificationNow(msg.what, (Notification) msg.obj);

            // Recorded only after an actual post, so deferred and dropped messages do not move the
            // spacing window.
            lastNotifyTimes.put(msg.what, System.currentTimeMillis());
        }
    }


    /**
     * Single entry point for size texts in this class; all sizes go through formatMegabytes.
     */
    public static String formatSize(long totalSize) {
        return formatMegabytes(totalSize);
    }

    @SuppressLint("DefaultLocale")
    public static String formatMegabytes(long sizeInByte) {
        // Uses decimal megabytes (divides by 1000 twice, not 1024) as a float, e.g. 2,500,000
        // bytes gives 2.5 to the format string.
        return String.format(StringHelper.getString(""), sizeInByte / 1000F / 1000F);
    }
}
