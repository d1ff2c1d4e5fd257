package app.download.core;

/**
 * The manager's downloader, used when no provider supplies one for the name asked for
 */
public class DefaultDownloader implements Downloader {
}
