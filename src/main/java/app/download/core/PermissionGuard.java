package app.download.core;

/** Lets a download go on once its storage permission is there, or tells its callback that it is denied. */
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
