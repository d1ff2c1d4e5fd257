// Stand-in for the ad-download library's install event dispatcher: hands install events to the host's listeners, of which none is registered here.
package app.download.core;

public class InstallEventDispatcher {

    private static final InstallEventDispatcher instance = new InstallEventDispatcher();

    public static InstallEventDispatcher getInstance() {
        return instance;
    }

    /** Asks the host to show a hint to open the installed app. */
    public void showOpenHint(DownloadInfo record) {
    }

    /** Tells the host that a package was added. */
    public void onPackageAdded(String packageName) {
    }

    /** Tells the host that the download of an app has finished. */
    public void onDownloadFinished(int downloadId, long recordId, String extraValue, String packageName, String url, String extraData, String filePath) {
    }
}
