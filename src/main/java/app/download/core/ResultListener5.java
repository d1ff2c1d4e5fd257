/*
 * Single-method callback reporting a boolean outcome together with an IdSourceType.
 */
package app.download.core;

public interface ResultListener5 {
    void onResult(boolean isDownloaded, IdSourceType idSourceType);
}
