package app.download.core;

/** Told whether a download may write where it saves: granted, or denied with the missing permission. */
public interface DownloadCallbackImpl {
    void onGranted();

    void onDenied(String path);
}
