package app.download.core;

// The volume page as VolumeController sees it: told of each volume level and boost change
public interface ValueListener extends ActivityProvider {
    void onStateChanged(int currentVolume, boolean userAdjusted);

    void onProgress(float progress);
}
