package app.download.core;

/** A cancellation listener registered with a ScheduledTaskHolder. */
public class CancellationRegistration {
}
