// Stand-in for the ad-download library's cache cleanup (renamed): this stand-in library keeps no cache files, so there is nothing to clear.
package app.download.core;

public class CacheCleanupTask implements Runnable {
    public final ThreadPools3 pools;

    public CacheCleanupTask(ThreadPools3 pools) {
        this.pools = pools;
    }

    @Override
    public void run() {
    }
}
