/*
 * Process-wide map of app detail info keyed by model id, backed by a ConcurrentHashMap so it can
 * be read and written from several threads.
 */
package app.download.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppDetailInfoManager {

    private static final AppDetailInfoManager instance = new AppDetailInfoManager();

    private final Map<Long, AppDetailInfo> infos = new ConcurrentHashMap<>();

    public static AppDetailInfoManager getInstance() {
        return instance;
    }

    public AppDetailInfo get(long modelId) {
        return infos.get(modelId);
    }

    public void put(long modelId, AppDetailInfo info) {
        // Null info is ignored, because ConcurrentHashMap rejects null values; any existing entry
        // then stays.
        if (info != null) {
            infos.put(modelId, info);
        }
    }
}
