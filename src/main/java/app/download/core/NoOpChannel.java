/*
 * Implements PermissionHandler with an empty body and adds no members of its own.
 */
package app.download.core;

public final class NoOpChannel implements PermissionHandler {
}
