/*
 * Single-method supplier of a Labeled2 that may throw VoiceException.
 */
package app.download.core;

public interface ThrowingSupplier {
    Labeled2 call() throws VoiceException;
}
