/*
 * When debug logging is enabled and a download is given, onDebug writes that download's name under
 * this class's own tag. All other download callbacks keep the logging they inherit from
 * LoggingDownloadListener.
 */
package com.ss.android.socialbase.downloader.remote;

import app.download.core.StringHelper;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class DefaultDownloadLogger extends com.ss.android.socialbase.downloader.remote.LoggingDownloadListener implements com.ss.android.socialbase.downloader.remote.IDownloadDebugListener {

    public static final String LOG_TAG_DEFAULT = "";

    @Override
    public void onDebug(DownloadInfo downloadInfo) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            Logger.debug(LOG_TAG_DEFAULT, StringHelper.getString("") + downloadInfo.getName());

        }
    }
}
