// Stand-in for the ad-download library's wait for a url's response before a delayed start: the start goes on from DelayedDownloadHelper's timer.
package app.download.core;

import java.util.List;
import java.util.Map;

public class WaitResponseListener implements com.ss.android.socialbase.downloader.tt.d.HeaderCallback {
    public final DelayedDownloadHelper helper;
    public final DownloadTaskController.EmptyCallback callback;

    public WaitResponseListener(DelayedDownloadHelper helper, DownloadTaskController.EmptyCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onHeaders(Map<String, List<String>> headers) {
    }
}
