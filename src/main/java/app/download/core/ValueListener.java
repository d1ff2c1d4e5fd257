/*
 * Listener for volume state changes and progress updates.
 */
package app.download.core;

public interface ValueListener extends ActivityProvider {
    void onStateChanged(int currentVolume, boolean userAdjusted);

    void onProgress(float progress);
}
