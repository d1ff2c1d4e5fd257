package app.download.core;

/** The states a transfer task passes through. */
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
