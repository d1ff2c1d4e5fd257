/*
 * Holds three ints named as a retry count, a base delay and a maximum delay, plus a retry policy
 * field and a 3x5 int table type.
 */
package app.download.core;

public class CookieJarAdapter {
    /**
     * DEFAULT uses 1, 1000 and 8000 for the three values.
     */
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

    public static class RetryTable {
        public final int[][] values = new int[3][5];
    }
}
