/*
 * Pairs a download status dispatcher with a callback and passes permission outcomes to the
 * callback: proceed reports granted, and deny reports the denied permission.
 */
package app.download.core;

public class PermissionGuard {
    public final DownloadStatusDispatcher dispatcher;
    public final DownloadCallbackImpl callback;

    public PermissionGuard(DownloadStatusDispatcher dispatcher, DownloadCallbackImpl callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    public void proceed() {
        callback.onGranted();
    }

    public void deny(String permission) {
        callback.onDenied(permission);
    }
}
