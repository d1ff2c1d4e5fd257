/*
 * Empty class with no members; it stands only as a type.
 */
package app.download.core;

public class CancellationRegistration {
}
