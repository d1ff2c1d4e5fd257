// Stand-in for the ad-download library's model cache (renamed): the download records and request parts kept by id.
package app.download.core;

import com.ss.android.socialbase.downloader.h.b;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadCache {

    public static class SingletonHolder {
        public static final DownloadCache instance = new DownloadCache();
    }

    public final ConcurrentHashMap<Long, DownloadInfo> downloadRecords = new ConcurrentHashMap<>();
    public final Map<Long, DownloadModel> models = new ConcurrentHashMap<>();
    public final Map<Long, ReportConfig> reportConfigs = new ConcurrentHashMap<>();
    public final Map<Long, DownloadExtra> configs = new ConcurrentHashMap<>();

    public void putTask(DownloadModel model) {
        if (model != null) {
            models.put(model.getId(), model);
        }
    }

    public void putChunkInfo(long id, ReportConfig reportConfig) {
        if (reportConfig != null) {
            reportConfigs.put(id, reportConfig);
        }
    }

    public void putConfig(long id, DownloadExtra config) {
        if (config != null) {
            configs.put(id, config);
        }
    }

    public void putRecord(DownloadInfo record) {
        if (record != null) {
            downloadRecords.put(record.id, record);
        }
    }

    public DownloadInfo getRecord(long id) {
        return downloadRecords.get(id);
    }

    /** The record of the download that a downloader record belongs to, or null. */
    public DownloadModel getTask(long id) {
        return models.get(id);
    }

    public DownloadInfo findRecordByTask(b task) {
        if (task == null) {
            return null;
        }
        for (DownloadInfo record : downloadRecords.values()) {
            if (record != null && record.downloadId == task.h()) {
                return record;
            }
        }
        return null;
    }

    /** The record of the download of the given package, or null. */
    public DownloadInfo findRecordByTag(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return null;
        }
        for (DownloadInfo record : downloadRecords.values()) {
            if (record != null && packageName.equals(record.packageName)) {
                return record;
            }
        }
        return null;
    }

    /** The records of the downloads of the given url or package, by id. */
    public Map<Long, DownloadInfo> findRecords(String url, String packageName) {
        Map<Long, DownloadInfo> found = new HashMap<>();
        for (DownloadInfo record : downloadRecords.values()) {
            if (record == null) {
                continue;
            }
            boolean sameUrl = url != null && !url.isEmpty() && url.equals(record.downloadUrl);
            boolean samePackage = packageName != null && !packageName.isEmpty() && packageName.equals(record.packageName);
            if (sameUrl || samePackage) {
                found.put(record.id, record);
            }
        }
        return found;
    }

    /** The parts of the download with the given id, as one request. */
    public DownloadRequest2 getSnapshot(long id) {
        DownloadRequest2 request = new DownloadRequest2(id, models.get(id), reportConfigs.get(id), configs.get(id));
        request.nativeModel = getRecord(id);
        return request;
    }

    /** Loads the stored records; the records are kept in memory only (DownloadStateStore), so they are all here already. */
    public void loadRecords() {
    }
}
