/*
 * Downloader implementation with no members of its own.
 */
package app.download.core;

public class DefaultDownloader implements Downloader {
}
