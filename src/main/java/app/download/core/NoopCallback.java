/*
 * Marker8 implementation with no members, installed as the update marker callback.
 */
package app.download.core;

public final class NoopCallback implements Marker8 {
}
