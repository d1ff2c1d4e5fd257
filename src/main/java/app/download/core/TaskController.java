package app.download.core;

/** A load request that a target holds and a request tracker starts, clears and recycles. */
public interface TaskController {

    void start();

    void clear();

    boolean isComplete();

    boolean isCancelled();

    void recycle();
}
