/*
 * Fluent controller contract. The setters return the controller so calls can be chained; bind
 * attaches it, and unbind, handleAction, deleteDownload and removeCache then act on the bound
 * download.
 */
package app.download.core;

import android.content.Context;

public interface DownloadController {

    long getUnbindTime();

    DownloadController setDownloadSettings(ReportConfig settings);

    DownloadController setTaskId(long id);

    DownloadController setDownloadModel(DownloadModel model);

    DownloadController setContext(Context context);

    DownloadController setDownloadDialog(DownloadDialog dialog);

    DownloadController setBackupUrl(String backup);

    void bind();

    void deleteDownload(boolean isRemoveNotification);

    DownloadController setExtraState(DownloadExtra extraState);

    DownloadController setItemClickListener(ItemClickListener listener);

    void removeCache();

    boolean isBound();

    void handleAction(int actionOper);

    boolean unbind(int actionId);

    DownloadController addListener(int actionId, DownloadStatusListener listener);
}
