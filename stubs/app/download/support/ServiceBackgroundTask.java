// Stand-in for the download library's background task of its download service (renamed): no download runs through the stand-in, so it has nothing to do.
package app.download.support;

import android.app.Service;

public class ServiceBackgroundTask implements Runnable {
    public final Service service;

    public ServiceBackgroundTask(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
    }
}
