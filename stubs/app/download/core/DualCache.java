// Stand-in for the image library's job table: running load jobs by key, apart for cache-only loads.
package app.download.core;

import java.util.HashMap;
import java.util.Map;

public class DualCache {
    public final Map<CacheKey2, EngineJob<?>> jobs = new HashMap<>();
    public final Map<CacheKey2, EngineJob<?>> onlyCacheJobs = new HashMap<>();

    public Map<CacheKey2, EngineJob<?>> getJobMap(boolean onlyRetrieveFromCache) {
        return onlyRetrieveFromCache ? onlyCacheJobs : jobs;
    }
}
