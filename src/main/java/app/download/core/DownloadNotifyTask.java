/*
 * When run, calls showNotification on the AppContext instance with 8, the application context and
 * one string, passing null or 0 for the other arguments.
 */
package app.download.core;

public final class DownloadNotifyTask implements Runnable {

    @Override
    public void run() {
        AppContext.getInstance().showNotification(8, AppContext.getContext(), null, StringHelper.getString(""), null, 0);
    }
}
