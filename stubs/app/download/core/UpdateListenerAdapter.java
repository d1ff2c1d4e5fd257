// Stand-in for the app-update SDK: wraps the app's update listener.
package app.download.core;

public final class UpdateListenerAdapter {
    public final AppUpdateListener listener;

    public UpdateListenerAdapter(AppUpdateListener listener) {
        this.listener = listener;
    }
}
