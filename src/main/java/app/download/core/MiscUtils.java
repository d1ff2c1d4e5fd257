/*
 * Reads the download settings JSON from a DownloadModel or a DownloadInfo record and passes it to
 * the static d method of class d. When the model or record is null, null is passed instead.
 */
package app.download.core;

import org.json.JSONObject;

public class MiscUtils {

    public static JSONObject getModelSettingsJson(DownloadModel model) {
        return model == null ? null : model.getDownloadSettings();
    }

    public static com.ss.android.socialbase.downloader.uo.d getModelSettings(DownloadModel model) {
        return com.ss.android.socialbase.downloader.uo.d.d(getModelSettingsJson(model));
    }

    public static com.ss.android.socialbase.downloader.uo.d getRecordSettings(DownloadInfo record) {
        return com.ss.android.socialbase.downloader.uo.d.d(record == null ? null : record.downloadSettings);
    }
}
