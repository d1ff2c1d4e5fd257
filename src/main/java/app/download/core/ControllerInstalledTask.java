/*
 * Runnable that reads the controller's cached snapshot and tells every live status listener about
 * an install.
 */
package app.download.core;

public class ControllerInstalledTask implements Runnable {

    public final DownloadTaskController controller;

    public ControllerInstalledTask(DownloadTaskController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        DownloadSnapshot snapshot = DownloadTaskController.getDownloadCache(controller);
        // collectListeners unwraps Reference values and drops cleared or non-listener entries, so
        // a collected listener is skipped.
        for (DownloadStatusListener listener : DownloadStatusDispatcher.collectListeners(controller.listeners)) {
            listener.onInstalled(snapshot);
        }
    }
}
