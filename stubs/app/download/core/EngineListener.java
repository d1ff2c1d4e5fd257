// Stand-in for the image library's engine listener: told when a load job ends or is cancelled.
package app.download.core;

public interface EngineListener {
    void onEngineJobComplete(EngineJob<?> engineJob, CacheKey2 key, CountedResource<?> resource);

    void onEngineJobCancelled(EngineJob<?> engineJob, CacheKey2 key);
}
