/*
 * Callback that reports a granted result, or a denial together with a path.
 */
package app.download.core;

public interface DownloadCallbackImpl {
    void onGranted();

    void onDenied(String path);
}
