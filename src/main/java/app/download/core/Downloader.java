/*
 * Marker interface for downloaders that declares no methods.
 */
package app.download.core;

public interface Downloader {
}
