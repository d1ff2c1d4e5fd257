/*
 * On any load result, moves the loader to RUNNING unless it is already running; the result's
 * arguments are ignored.
 */
package app.download.core;

public class LoadStateListener implements LoadCallback {
    public final DownloadTask2 loader;

    public LoadStateListener(DownloadTask2 loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(String anyone, int anyInt) {
        if (loader.running.get()) {
            return;
        }
        loader.transition(TaskState.RUNNING, null, null, false);
    }
}
