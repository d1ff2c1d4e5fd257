package app.download.core;

/**
 * A task that reports an integer priority through getPriority.
 */
public interface PriorityTask {
    int getPriority();
}
