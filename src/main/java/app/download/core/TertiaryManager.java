/*
 * Marker interface with no methods.
 */
package app.download.core;

public interface TertiaryManager {
}
