package app.download.core;

/** Tells the listeners of a download task that its app has been installed. */
public class ControllerInstalledTask implements Runnable {

    public final DownloadTaskController controller;

    public ControllerInstalledTask(DownloadTaskController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        DownloadSnapshot snapshot = DownloadTaskController.getDownloadCache(controller);
        for (DownloadStatusListener listener : DownloadStatusDispatcher.collectListeners(controller.listeners)) {
            listener.onInstalled(snapshot);
        }
    }
}
