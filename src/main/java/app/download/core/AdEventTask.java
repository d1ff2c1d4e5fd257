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
            AdDownloadModel model = ModelManager.Holder.instance.downloadModels.get(adId);
            if (model != null && !JsonUtils.shouldIgnore(model) && !model.eventHandled.get()) {
                Pair pair = AppInfoCache.getInstance().findEntryWithIndex(model);
                AppInfoCache.Entry entry;
                int index;
                if (pair != null) {
                    entry = (AppInfoCache.Entry) pair.first;
                    index = (Integer) pair.second;
                } else {
                    entry = AppInfoCache.getInstance().findEntry(model);
                    index = -1;
                }
                if (entry != null) {
                    AppInfoCache.getInstance().remove(entry.id);
                    JSONObject object = new JSONObject();
                    object.put(StringHelper.getString(""), entry.label);
                    object.put(StringHelper.getString(""), entry.id);
                    EventReporter reporter;
                    String eventName;
                    if (index != -1) {
                        object.put(StringHelper.getString(""), index);
                        JsonMerger.merge(object, model.extra);
                        reporter = EventReporter.Holder.instance;
                        eventName = StringHelper.getString("");
                    } else {
                        reporter = EventReporter.Holder.instance;
                        eventName = StringHelper.getString("");
                    }
                    reporter.sendEvent(null, eventName, object, model);
                }
            }
        } catch (Throwable e) {
            ExceptionMonitor.Holder.instance.report(true, e, StringHelper.getString(""));
        }
    }
}
