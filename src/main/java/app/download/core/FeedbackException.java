/*
 * An unchecked exception type that adds no fields or behavior of its own.
 */
package app.download.core;

public class FeedbackException extends RuntimeException {
}
