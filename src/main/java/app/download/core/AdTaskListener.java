/*
 * Declares a listener type with no members of its own, extending ListenerMarker.
 */
package app.download.core;

/**
 * Adds nothing to ListenerMarker; implementers need only what that type requires.
 */
public interface AdTaskListener extends ListenerMarker {
}
