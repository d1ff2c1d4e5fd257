/*
 * Final class with no members that implements ActionMarker.
 */
package app.download.core;

public final class NoOpHandler implements ActionMarker {
}
