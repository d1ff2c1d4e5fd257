/*
 * Adds no members; it is a DownloadStatusListener under another type name.
 */
package app.download.core;

public interface ResultCallback6 extends DownloadStatusListener {
}
