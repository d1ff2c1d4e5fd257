/*
 * Checks whether notifications may be posted and, on Android 13 and later, opens
 * DownloadHandleNotificationActivity for a download when a per-download setting read for it is
 * positive and notifications are off.
 */
package app.download.core;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ss.android.socialbase.appdownloader.view.DownloadHandleNotificationActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {
    public static List<Object> pendingEntries = new ArrayList<>();

    /**
     * Any Throwable while getting the context or service, or while asking it, is handed to mq.d
     * and the method returns true, so a failed check counts as enabled and does not trigger the
     * prompt.
     */
    public static boolean areNotificationsEnabled2() {
        try {
            final Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
            final NotificationManager manager = (NotificationManager) context.getSystemService(StringHelper.getString(""));
            return manager.areNotificationsEnabled();
        } catch (Throwable t) {
            com.bytedance.sdk.component.utils.mq.d(t);
        }

        return true;
    }

    /**
     * 处理通知权限请求
     *
     * @param downloadId 下载ID
     */
    public static void handleNotificationPermission(int downloadId) {
        // Below API 33 (TIRAMISU) the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int shouldRequest = com.ss.android.socialbase.downloader.uo.d.d(downloadId).hc(StringHelper.getString(""));
            if (shouldRequest > 0 && !areNotificationsEnabled2()) {
                Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
                try {
                    Intent intent = new Intent(context, DownloadHandleNotificationActivity.class);
                    intent.setAction(StringHelper.getString(""));
                    // FLAG_ACTIVITY_NEW_TASK is needed because the Context here need not be an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Throwable throwable) {
                    com.ss.android.socialbase.downloader.an.d.u("",
                            StringHelper.getString("").concat(String.valueOf(throwable)));
                }
            }
        }
    }
}
