/*
 * Handles the download button on the app detail screen: it reports the click, looks up the
 * download's cached snapshot and its task, prepares the download if a task exists or reports
 * status 11 otherwise, then finishes the activity.
 */
package app.download.support;

import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;

import app.download.core.AdUtils;
import app.download.core.DownloadCache;
import app.download.core.DownloadRequest2;
import app.download.core.DownloadTaskController;
import app.download.core.DownloadTaskManager2;
import app.download.core.NotifyHelper;
import app.download.core.StringHelper;

public class DownloadClickListener implements View.OnClickListener {
    public final AppDetailInfoActivity activity;

    public DownloadClickListener(AppDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdUtils.reportFailure(StringHelper.getString(""), activity.adId);
        DownloadRequest2 request = DownloadCache.SingletonHolder.instance.getSnapshot(activity.downloadId);
        // A snapshot without a model counts as having no task, so the status 11 report runs
        // instead.
        DownloadTaskController task = request.model == null ? null : DownloadTaskManager2.getInstance().findTask(request.model.getKey());
        if (task != null) {
            task.prepareDownload(true, true);
        } else {
            AdUtils.reportStatusById(11, activity.adId);
        }
        // The activity closes on both paths.
        NotifyHelper.finishActivity(activity);
    }
}
