package app.download.core;

/**
 * The downloader that a host of the download library asks the manager for by name
 */
public interface Downloader {
}
