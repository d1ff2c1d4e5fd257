/*
 * Checks whether a tracked download's app now matches an entry in the installed-app cache and, if
 * so, reports one event for it. The record comes from DownloadCache by adId, and InstalledAppCache
 * supplies the match. The matched package is removed from that cache before the event goes to
 * DownloadEventReporter. Any Throwable is logged instead of thrown.
 */
package app.download.core;

import android.util.Pair;

import org.json.JSONObject;

public class AdEventTask implements Runnable {

    public final long adId;

    public AdEventTask(DownloadReporter reporter, long adId) {
        this.adId = adId;
    }

    @Override // java.lang.Runnable
    public void run() {
        DownloadReporter.getInstance();
        long adId = this.adId;
        try {
            DownloadInfo model = DownloadCache.SingletonHolder.instance.getRecord(adId);
            // Stops unless a record exists, JsonUtils.isInstalled is false for its packageName and
            // installReported is not yet set.
            if (model != null && !JsonUtils.isInstalled(AppConfig.getContext(), model.packageName) && !model.installReported.get()) {
                Pair pair = InstalledAppCache.getInstance().matchApp(model);
                InstalledAppCache.CachedApp entry;
                int index;
                // matchApp yields an entry plus an index; when it gives null, findCachedApp is
                // tried and index -1 marks that fallback.
                if (pair != null) {
                    entry = (InstalledAppCache.CachedApp) pair.first;
                    index = (Integer) pair.second;
                } else {
                    entry = InstalledAppCache.getInstance().findCachedApp(model);
                    index = -1;
                }
                if (entry != null) {
                    InstalledAppCache.getInstance().removePackage(entry.packageName);
                    JSONObject object = new JSONObject();
                    object.put(StringHelper.getString(""), entry.appLabel);
                    object.put(StringHelper.getString(""), entry.packageName);
                    DownloadEventReporter reporter;
                    String eventName;
                    // Only the matchApp path adds the index and merges the record's logExtra
                    // through AdUtils.mergeJson, and each path sends its own event name.
                    if (index != -1) {
                        object.put(StringHelper.getString(""), index);
                        AdUtils.mergeJson(model.logExtra, object);
                        reporter = DownloadEventReporter.SingletonHolder.instance;
                        eventName = StringHelper.getString("");
                    } else {
                        reporter = DownloadEventReporter.SingletonHolder.instance;
                        eventName = StringHelper.getString("");
                    }
                    reporter.dispatchEvent(null, eventName, object, model);
                }
            }
        } catch (Throwable e) {
            DownloadLogger.Holder.INSTANCE.logException(true, e, StringHelper.getString(""));
        }
    }
}
