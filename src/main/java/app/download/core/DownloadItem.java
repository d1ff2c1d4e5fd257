/*
 * Holds an image type enum with the single value GIF.
 */
package app.download.core;

public interface DownloadItem {
    enum ImageType {
        GIF
    }
}
