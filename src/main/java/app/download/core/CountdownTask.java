package app.download.core;

/**
 * Base class for a countdown with an id, a remaining time and a tick interval; the start, tick and
 * finish hooks do nothing unless overridden.
 */
public abstract class CountdownTask {

    public final int id;
    /**
     * remaining starts at totalMillis and stays mutable, unlike id and interval.
     */
    public long remaining;
    public final int interval;

    public CountdownTask(int id, long totalMillis, int interval) {
        this.id = id;
        this.remaining = totalMillis;
        this.interval = interval;
    }

    public void onStart() {
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
    }
}
