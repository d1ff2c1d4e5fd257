/*
 * Empty interface that declares no methods or constants.
 */
package app.download.core;

public interface AdResultHandler {
}
