package app.download.core;

/** How a failed request is tried again: how many times, and how long (milliseconds) to wait between tries. */
public class CookieJarAdapter {
    public static final CookieJarAdapter DEFAULT = new CookieJarAdapter(1, 1000, 8000);

    public final int maxRetries;
    public final int baseDelay;
    public final int maxDelay;
    public Placeholder4 retryPolicy;

    public CookieJarAdapter(int maxRetries, int baseDelay, int maxDelay) {
        this.maxRetries = maxRetries;
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
    }

    /** Tries added to maxRetries, by the call's speed class (0-2) and the host's failure count (0-4): none. */
    public static class RetryTable {
        public final int[][] values = new int[3][5];
    }
}
