/*
 * Sends one-time report entries through a singleton. Entries that arrive before ready is set are
 * queued in pending. Once ready, an entry is dropped when the server config turns reporting off or
 * a preference flag shows it was already sent. Otherwise it is flagged, formatted with the current
 * date-time, channel, entry text and user id, and uploaded with a FeedbackCallback.
 */
package app.download.core;

import android.annotation.SuppressLint;

import com.dl.leidian.loud.speaker.bean.ServerCommonConfig;

import java.util.LinkedList;

public class ReportManager {
    public static final String reportFormat = StringHelper.getString("");

    /**
     * While false, report() only queues entries.
     */
    public boolean ready = false;

    public final LinkedList<String> pending = new LinkedList<>();

    public String userId = null;

    public static final String logTag = StringHelper.getString("");

    public boolean sending = false;

    /**
     * The holder creates the instance on the first getInstance() call, thread-safely through class
     * initialization.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ReportManager INSTANCE = new ReportManager();
    }

    public static ReportManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void report(String info) {

        if (!ready) {
            pending.add(info);
            AppLog.logDebugIfNotEmpty(logTag, UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), info));
            return;
        }

        ServerCommonConfig serverConfig = AdConfigManager2.config;
        // A missing server config does not block reporting; only a config that explicitly disables
        // it does.
        if (serverConfig == null ? false : !serverConfig.isOpenReport()) {
            AppLog.logDebugIfNotEmpty(logTag, UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), info));
            return;
        }

        if (Prefs.getBoolean(StringHelper.getString("") + info, false)) {
            AppLog.logDebugIfNotEmpty(logTag, UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), info));
            return;
        }
        // The flag is set before uploading, so a second call with the same entry is skipped even
        // while the first upload is still in progress.
        Prefs.putBoolean(StringHelper.getString("") + info, true);
        String reportText = String.format(reportFormat,
                DateFormats.currentDateTime(), AppInitializer.Holder.INSTANCE.channel, info, userId);
        AppLog.logDebugIfNotEmpty(logTag, UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(), info));
        AdUtils.uploadFile(reportText, StringHelper.getString(""), new FeedbackCallback(this, info));
    }
}
