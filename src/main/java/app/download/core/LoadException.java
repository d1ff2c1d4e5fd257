/*
 * Declares a checked exception type that adds nothing to Exception.
 */
package app.download.core;

/**
 * Only the implicit no-argument constructor exists, so no message or cause can be passed.
 */
public class LoadException extends Exception {
}
