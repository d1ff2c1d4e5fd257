package app.download.core;

/**
 * Supplies the downloader of the names that it supports
 */
public interface DownloaderProvider {

    boolean supports(String name);

    Downloader getDownloader(String name);
}
