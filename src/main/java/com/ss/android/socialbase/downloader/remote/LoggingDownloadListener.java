/*
 * Logs download lifecycle callbacks at debug level under one shared tag. Each message is built
 * from the download's name and, for error-type events, the exception's message. Every callback
 * first checks that debug logging is enabled and that a download was given, so with logging off or
 * a null download it does nothing.
 */
package com.ss.android.socialbase.downloader.remote;

import app.download.core.StringHelper;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class LoggingDownloadListener implements com.ss.android.socialbase.downloader.remote.IDownloadListener {

    public static final String LOG_TAG = "";

    @Override
    public void onStart(DownloadInfo downloadInfo) {

        // Checking isDebugEnabled first also avoids building the message string when nothing would
        // be logged.
        if (Logger.isDebugEnabled() && downloadInfo != null) {

            Logger.debug(LOG_TAG, StringHelper.getString("") + downloadInfo.getName());

        }
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {

        // A zero total is skipped, because the float division below would otherwise yield Infinity
        // or NaN instead of a percentage.
        if (Logger.isDebugEnabled() && downloadInfo != null && downloadInfo.getTotalBytes() != 0) {

            // The cast applies to getCurBytes alone, which makes the division floating-point. For
            // 512 of 2048 bytes this gives 0.25 x 100 = 25.0, whereas integer division would give
            // 0.
            float progress = (float) downloadInfo.getCurBytes() / downloadInfo.getTotalBytes() * 100;

            Logger.debug(LOG_TAG, String.format(StringHelper.getString(""), downloadInfo.getName(), progress));

        }
    }

    @Override
    public void onError(DownloadInfo downloadInfo, BaseException baseException) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            // A null exception is allowed; a fixed fallback string takes the place of its message.
            Logger.debug(LOG_TAG,
                    String.format(StringHelper.getString("")
                            , downloadInfo.getName(),
                            baseException != null ? baseException.getErrorMessage() : StringHelper.getString("")));

        }
    }

    @Override
    public void onPrepare(DownloadInfo downloadInfo) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            Logger.debug(LOG_TAG, StringHelper.getString("") + downloadInfo.getName());

        }
    }

    @Override
    public void onSuccess(DownloadInfo downloadInfo) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            Logger.debug(LOG_TAG, StringHelper.getString("") + downloadInfo.getName());

        }
    }

    @Override
    public void onWarning(DownloadInfo downloadInfo, BaseException baseException) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            Logger.debug(LOG_TAG,
                    String.format(StringHelper.getString("")
                            , downloadInfo.getName(),
                            baseException != null ? baseException.getErrorMessage() : StringHelper.getString("")));

        }
    }

    @Override
    public void onPause(DownloadInfo downloadInfo) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            Logger.debug(LOG_TAG, StringHelper.getString("") + downloadInfo.getName());

        }
    }

    @Override
    public void onCancel(DownloadInfo downloadInfo) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            Logger.debug(LOG_TAG, StringHelper.getString("") + downloadInfo.getName());

        }
    }

    @Override
    public void onCancelWithError(DownloadInfo downloadInfo, BaseException baseException) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            // Formats the same two values as onError and onWarning, name then message. The format
            // string must not reference more than these two arguments, or String.format throws.
            Logger.debug(
                    LOG_TAG,
                    String.format(StringHelper.getString(""),
                            downloadInfo.getName(),
                            baseException != null ? baseException.getErrorMessage() : StringHelper.getString("")));

        }
    }

    public void onRestart(DownloadInfo downloadInfo) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            Logger.debug(LOG_TAG, StringHelper.getString("") + downloadInfo.getName());

        }
    }

    @Override
    public void onFinish(DownloadInfo downloadInfo) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            Logger.debug(LOG_TAG, StringHelper.getString("") + downloadInfo.getName());

        }
    }

    @Override
    public void onInfo(DownloadInfo downloadInfo) {

        if (Logger.isDebugEnabled() && downloadInfo != null) {

            // The name is followed by a space and the boolean from isNeedIndependentProcess, such
            // as " true".
            Logger.debug(LOG_TAG,
                    StringHelper.getString("")
                            + downloadInfo.getName()
                            + " " + downloadInfo.isNeedIndependentProcess());

        }
    }
}
