/*
 * Empty marker interface with no methods to implement.
 */
package app.download.core;

public interface MarkerCallback {
}
