/*
 * Empty marker interface; it declares no methods or constants for implementers.
 */
package app.download.core;

public interface AdMarker3 {
}
