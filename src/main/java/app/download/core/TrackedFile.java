/*
 * Delete listener that first clears the two static bidding callbacks in AdUtils, reports an event
 * for the download, and only then forwards the delete to the wrapped listener.
 */
package app.download.core;

public final class TrackedFile implements DialogActionListener {

    public final DownloadInfo downloadInfo;
    public final DialogActionListener listener;

    public TrackedFile(DownloadInfo downloadInfo, DialogActionListener listener) {
        this.downloadInfo = downloadInfo;
        this.listener = listener;
    }

    @Override
    public void delete() {
        AdUtils.biddingCallback = null;
        AdUtils.clientBiddingCallback = null;
        DownloadEventReporter.SingletonHolder.instance.reportEventWithExtra(StringHelper.getString(""), null, downloadInfo);
        listener.delete();
    }
}
