/*
 * The states a task can be in, from waiting through its end states.
 */
package app.download.core;

public enum TaskState {
    WAITING,
    RUNNING,
    PAUSED,
    RESUMING,
    COMPLETED,
    FAILED,
    CANCELLED,
    INTERRUPTED
}
