/*
 * Four lifecycle events: started, result received, completed and failed.
 */
package app.download.core;

public enum Event {
    STARTED,
    RESULT_RECEIVED,
    COMPLETED,
    FAILED
}
