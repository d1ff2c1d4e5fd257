package app.download.core;

/** A request that asks for its own place in the priority pool. */
public interface PriorityTask {
    int getPriority();
}
