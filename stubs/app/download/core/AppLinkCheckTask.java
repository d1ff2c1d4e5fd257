// Stand-in for the ad-download library's delayed check of an opened app link (renamed): without the library's app-status tracker it checks nothing.
package app.download.core;

public class AppLinkCheckTask implements Runnable {
    public final ResourceIds checker;
    public final DownloadTaskController controller;
    public final int sendType;
    public final DownloadModel model;

    public AppLinkCheckTask(ResourceIds checker, DownloadTaskController controller, int sendType, DownloadModel model) {
        this.checker = checker;
        this.controller = controller;
        this.sendType = sendType;
        this.model = model;
    }

    @Override
    public void run() {
    }
}
