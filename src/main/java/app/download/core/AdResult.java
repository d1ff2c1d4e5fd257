/*
 * Marker type for a delivered ad result; it declares no methods.
 */
package app.download.core;

public interface AdResult {
}
