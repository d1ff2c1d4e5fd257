package app.download.core;

/** What happened to a request task. */
public enum Event {
    STARTED,
    RESULT_RECEIVED,
    COMPLETED,
    FAILED
}
