// Stand-in for the ad-download library's record store: keeps the saved download records in DownloadCache (their stored JSON form uses hidden keys).
package app.download.core;

import java.util.Collection;

public class DownloadStateStore {

    public static class SingletonHolder {
        public static final DownloadStateStore instance = new DownloadStateStore();
    }

    public void save(DownloadInfo record) {
        if (record != null) {
            DownloadCache.SingletonHolder.instance.downloadRecords.put(record.id, record);
        }
    }

    public void saveAll(Collection<DownloadInfo> records) {
        if (records == null) {
            return;
        }
        for (DownloadInfo record : records) {
            save(record);
        }
    }

    public void delete(Collection<String> ids) {
        if (ids == null) {
            return;
        }
        for (String id : ids) {
            try {
                DownloadCache.SingletonHolder.instance.downloadRecords.remove(Long.valueOf(id));
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
