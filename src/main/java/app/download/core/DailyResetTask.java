/*
 * Runs a check, queued on a worker thread by the constructor, that compares today's local midnight
 * with four stored date strings in shared preferences. For each date that matches, it parses the
 * paired stored id and passes it to hc(context).gb. The volatile initialized flag is set only
 * after all four checks finish, and later calls on the same instance then return at once.
 * handleDownloadError is separate: it reports an event for the model's id when downloadInfo.w()
 * returns -2 and the configured interceptor accepts the pair.
 */
package app.download.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Calendar;

public class DailyResetTask {
    public volatile boolean initialized;

    /**
     * Returns without doing anything for a null downloadInfo or for any w() value other than -2.
     * The report is sent only when an interceptor is configured and its shouldIntercept returns
     * true.
     */
    public void handleDownloadError(DownloadModel downloadModel, com.ss.android.socialbase.downloader.h.b downloadInfo) {
        boolean statusMatches = false;
        if (downloadInfo != null) {
            if (downloadInfo.w() == -2) {
                statusMatches = true;
            }
        }
        if (!statusMatches) {
            return;
        }
        // The static field is read once into a local, so the null check and the call both use the
        // same interceptor.
        InterceptorCallback interceptor = AppConfig.interceptor;
        if (interceptor != null && interceptor.shouldIntercept(downloadModel, downloadInfo)) {
            DownloadEventReporter.SingletonHolder.instance.reportEventById(StringHelper.getString(""), null, downloadModel.getId());
        }
    }

    public DailyResetTask(ReleaseTask releaseTask) {
        // Cleared before the task is queued, so the first run of applyDailyDownloadLimit for this
        // instance is not skipped.
        this.initialized = false;
        ThreadPools3.SingletonHolder.INSTANCE.executeOnWorker(new ReleaseTask(this));
    }

    public static void applyDailyDownloadLimit(DailyResetTask dailyResetTask) {
        // Once a full pass has finished, later calls return here without reading preferences.
        if (dailyResetTask.initialized) {
            return;
        }
        // Midnight of the current day, compared with the stored dates
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // Epoch milliseconds written as decimal text. A stored date matches only if it was saved
        // as this exact string, so a value saved at any other time of day never matches.
        String todayStart = String.valueOf(calendar.getTimeInMillis());
        if (TextUtils.isEmpty(todayStart)) {
            return;
        }
        SharedPreferences preferences = com.bytedance.sdk.openadsdk.ats.b.d(AppConfig.getContext(), StringHelper.getString(""), 0);
        // This block and the three after it follow one pattern with their own date and id keys: if
        // the stored date equals todayStart, the stored id text is parsed and handed to gb. Text
        // that is not numeric makes Integer.parseInt throw NumberFormatException.
        if (todayStart.equals(preferences.getString(StringHelper.getString(""), StringHelper.getString("")))) {
            String downloadIdText = preferences.getString(StringHelper.getString(""), StringHelper.getString(""));
            com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).gb(Integer.parseInt(downloadIdText == null ? StringHelper.getString("") : downloadIdText));
        }
        if (todayStart.equals(preferences.getString(StringHelper.getString(""), StringHelper.getString("")))) {
            String downloadIdText = preferences.getString(StringHelper.getString(""), StringHelper.getString(""));
            com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).gb(Integer.parseInt(downloadIdText == null ? StringHelper.getString("") : downloadIdText));
        }
        if (todayStart.equals(preferences.getString(StringHelper.getString(""), StringHelper.getString("")))) {
            String downloadIdText = preferences.getString(StringHelper.getString(""), StringHelper.getString(""));
            com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).gb(Integer.parseInt(downloadIdText == null ? StringHelper.getString("") : downloadIdText));
        }
        if (todayStart.equals(preferences.getString(StringHelper.getString(""), StringHelper.getString("")))) {
            String downloadIdText = preferences.getString(StringHelper.getString(""), StringHelper.getString(""));
            com.ss.android.socialbase.downloader.downloader.h.hc(AppConfig.getContext()).gb(Integer.parseInt(downloadIdText == null ? StringHelper.getString("") : downloadIdText));
        }
        // Set only after all four checks, so an exception above leaves the flag false and a later
        // call runs the checks again.
        dailyResetTask.initialized = true;
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, through the JVM's class initialization.
         * Creating it also queues the worker task.
         */
        public static DailyResetTask instance = new DailyResetTask(null);
    }
}
