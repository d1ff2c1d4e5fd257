// Stand-in for the ad-download library's record of a finished download that waits for its install.
package app.download.core;

public class PendingDownload {
    public final int downloadId;
    public final long id;
    public final long extValue;
    public final String packageName;
    public final String displayName;
    public final String extra;
    public final String filePath;

    public PendingDownload(int downloadId, long id, long extValue, String packageName, String displayName, String extra, String filePath) {
        this.downloadId = downloadId;
        this.id = id;
        this.extValue = extValue;
        this.packageName = packageName;
        this.displayName = displayName;
        this.extra = extra;
        this.filePath = filePath;
    }
}
