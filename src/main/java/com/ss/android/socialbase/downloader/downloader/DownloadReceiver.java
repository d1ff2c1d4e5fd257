/*
 * Turns certain broadcast actions into intents for DownloadNotificationService and runs them on
 * TaskDispatcher. One action is forwarded after a 2000 ms delay, and only when the dispatcher is
 * enabled. The other matched actions are posted at once. Each posted task passes the intent to
 * NotificationController when a settings integer is positive, and otherwise starts the service.
 * Any Throwable is logged.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;
import com.ss.android.socialbase.downloader.notification2.NotificationController;
import com.ss.android.socialbase.downloader.setting.DownloaderSettings;

import java.util.concurrent.TimeUnit;

import app.download.core.StringHelper;

public class DownloadReceiver extends BroadcastReceiver {
    /**
     * Simple class name, used as the tag for DownloadLogger output.
     */
    public static final String logTag;
    
    static {
        logTag = DownloadReceiver.class.getSimpleName();
    }
    
    private void startServiceDelayed(final Context context, final String s) {
        // When the dispatcher is disabled, the delayed action is dropped and never retried.
        if (!TaskDispatcher.isEnabled()) {
            return;
        }
        TaskDispatcher.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    final Intent intent = new Intent(context, DownloadNotificationService.class);
                    intent.setAction(s);
                    // A positive setting sends the intent to the in-process controller. Zero or a
                    // negative value starts the service instead.
                    if (DownloaderSettings.getInstance().getInt(StringHelper.getString("")) > 0) {
                        NotificationController.getInstance().receiveIntent(intent);
                        return;
                    }
                    context.startService(intent);
                }
                catch (Throwable t) {
                    // Catching Throwable keeps a failed start from escaping the dispatcher task.
                    LogUtils.logError(t);
                }
            }
        }, 2000L, TimeUnit.MILLISECONDS);
    }
    
    /**
     * Unlike the delayed path, this one posts without checking TaskDispatcher.isEnabled.
     */
    private void startServiceNow(final Context context, final String s) {
        TaskDispatcher.post(new Runnable() {
            @Override
            public void run() {
                try {
                    final Intent intent = new Intent(context, DownloadNotificationService.class);
                    intent.setAction(s);
                    if (DownloaderSettings.getInstance().getInt(StringHelper.getString("")) > 0) {
                        NotificationController.getInstance().receiveIntent(intent);
                        return;
                    }
                    context.startService(intent);
                }
                catch (Throwable t) {
                    LogUtils.logError(t);
                }
            }
        });
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A null context or intent is ignored without any work.
        if (context != null && intent != null) {
            final String action = intent.getAction();
            // A null or empty action returns early, so the equals calls below never see null.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // The first comparison that matches wins. Only this action is logged and delayed.
            if (action.equals(StringHelper.getString(""))) {
                if (DownloadLogger.isEnabled()) {
                    DownloadLogger.log(DownloadReceiver.logTag, StringHelper.getString(""));
                }
                this.startServiceDelayed(context, action);
            }
            else if (action.equals(StringHelper.getString("")) || action.equals(StringHelper.getString(""))) {
                this.startServiceNow(context, action);
            }
            else if (action.equals(StringHelper.getString("")) || action.equals(StringHelper.getString(""))) {
                this.startServiceNow(context, action);
            }
        }
    }
}
