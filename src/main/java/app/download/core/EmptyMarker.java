/*
 * Declares an AdTaskListener implementation that adds no members of its own.
 */
package app.download.core;

public final class EmptyMarker implements AdTaskListener {
}
