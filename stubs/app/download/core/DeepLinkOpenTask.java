// Stand-in for the ad-download library's jump through a phone maker's app-store deep link (not rebuilt): it falls back to the store page as AppJumper does when such a jump fails.
package app.download.core;

import android.content.Context;
import android.net.Uri;

public class DeepLinkOpenTask implements Runnable {
    public final Context context;
    public final String deepLink;
    public final DownloadRequest2 task;

    public DeepLinkOpenTask(String deepLink, Context context, DownloadRequest2 task) {
        this.context = context;
        this.deepLink = deepLink;
        this.task = task;
    }

    @Override
    public void run() {
        DownloadActionHandler.handleStatus(AppJumper.openUri(context, Uri.parse(StringHelper.getString("") + deepLink)), task, true);
    }
}
