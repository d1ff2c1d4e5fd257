/*
 * Per-request timing record that holds start times and durations, plus the host.
 */
package app.download.core;

public class RequestMetrics {
    public long startTime;
    public long totalTime;
    public long readBodyStartTime;
    public long readBodyDuration;
    public long signStartTime;
    public long signDuration;
    public String host;
    public long dnsTime;
    public long connectTime;
    public long secureConnectTime;
    public long requestHeadersTime;
    public long requestBodyTime;
    public long responseHeadersTime;
    public long responseBodyTime;

    public void finish() {
        // startTime must come from System.nanoTime; a start 250,000,000 ns earlier gives a
        // totalTime of 250,000,000, which is 250 ms.
        totalTime = System.nanoTime() - startTime;
    }
}
