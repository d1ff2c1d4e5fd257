// Stand-in for the image library's fetcher generator: starts the next data fetch it can make, and the callback that
// hears how a fetch ended.
package app.download.core;

public interface DataFetcherGenerator {
    /** Starts a fetch; false when there is nothing left to try. */
    boolean startNext();

    void cancel();

    interface GeneratorCallback {
        void reschedule();

        void onDataFetcherReady(CacheKey2 sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, CacheKey2 attemptedKey);

        void onDataFetcherFailed(CacheKey2 attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}
