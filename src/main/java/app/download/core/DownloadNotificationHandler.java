/*
 * Holds notification texts and an id, and forwards download callbacks inherited from u to the
 * superclass only when simple checks on the download pass. Its u override, when hr() is true, also
 * works out an install mode and submits a PackageInstallChecker to the executor from b.mk(). d()
 * builds a DownloadNotification from the stored fields while none is held.
 */
package app.download.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.remote.u;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadNotificationHandler extends u {
    public int notificationId;
    public String content;
    public String title;
    public String extra;
    public String subText;
    public Context context;
    public com.ss.android.socialbase.downloader.notification.d notification;

    public DownloadNotificationHandler(Context context, int notificationId, String title, String content, String subText, String extra) {
        // The application context is kept instead of the passed one; with null the context comes
        // from b.tr(), and the callbacks below still test it for null.
        this.context = context != null ? context.getApplicationContext() : com.ss.android.socialbase.downloader.downloader.b.tr();
        this.notificationId = notificationId;
        this.title = title;
        this.content = content;
        this.subText = subText;
        this.extra = extra;
    }

    @Override
    public void d(com.ss.android.socialbase.downloader.h.b downloadInfo, com.ss.android.socialbase.downloader.u.d status) {
        // Forwarded only with a context, when tj() is true and p() is false.
        if (downloadInfo != null && this.context != null && downloadInfo.tj() && !downloadInfo.p()) {
            super.d(downloadInfo, status);
        }
    }

    @Override
    public void hc(com.ss.android.socialbase.downloader.h.b downloadInfo) {
        if (downloadInfo != null && (!downloadInfo.p())) {
            super.hc(downloadInfo);
        }
    }

    @Override
    public void b(com.ss.android.socialbase.downloader.h.b downloadInfo) {
        if (downloadInfo != null && (!downloadInfo.p())) {
            super.b(downloadInfo);
        }
    }

    @Override
    public void c(com.ss.android.socialbase.downloader.h.b downloadInfo) {
        if (downloadInfo != null && (!downloadInfo.p())) {
            super.c(downloadInfo);
        }
    }

    @Override
    public void d(com.ss.android.socialbase.downloader.h.b downloadInfo) {
        if (downloadInfo != null && (!downloadInfo.p())) {
            super.d(downloadInfo);
        }
    }

    @Override
    public void u(com.ss.android.socialbase.downloader.h.b downloadInfo) {
        if (downloadInfo != null && this.context != null) {
            // The super call is skipped only when tj() is false or both p() and hr() are true.
            if (downloadInfo.tj() && (!downloadInfo.p() || !downloadInfo.hr())) {
                super.u(downloadInfo);
            }
            if (downloadInfo.hr()) {
                final Context context = com.ss.android.socialbase.downloader.downloader.b.tr();
                boolean mayBeApk = false;
                // The mime check runs when sy() is false or de() is true; a JSON flag in s() can
                // mark an app download and bypass it, and unparsable JSON is logged and counts as
                // not flagged.
                if ((!downloadInfo.sy() || downloadInfo.de())) {
                    boolean isAppDownload = false;
                    String extraJson = downloadInfo.s();
                    if (!TextUtils.isEmpty(extraJson)) {
                        try {
                            JSONObject extra = new JSONObject(extraJson);
                            // Flagged when the first key is true or the second key is present and
                            // false; with both keys missing the defaults leave it unflagged.
                            if (extra.optBoolean(StringHelper.getString(""), false) || !extra.optBoolean(StringHelper.getString(""), true)) {
                                isAppDownload = true;
                            }
                        } catch (JSONException ex) {
                            mq.d(ex);
                        }
                    }

                    if (!isAppDownload && !TextUtils.isEmpty(downloadInfo.hg()) && downloadInfo.hg().equals(StringHelper.getString(""))) {

                        mayBeApk = true;
                    }
                }
                // a matching mime type installs without asking the per-download setting
                boolean autoInstall = mayBeApk || com.ss.android.socialbase.downloader.uo.d.d(downloadInfo.h()).d(StringHelper.getString(""), 0) == 1;

                // Mode 2 is passed on unchanged without auto install; otherwise the value returned
                // by NotifyHelper.startDownload replaces it.
                int mode = 2;
                if (autoInstall) {
                    mode = NotifyHelper.startDownload(context, downloadInfo.h(), false);
                }

                // PackageInstallChecker receives the context from b.tr() rather than the field,
                // together with the mode.
                com.ss.android.socialbase.downloader.downloader.b
                        .mk()
                        .execute(new PackageInstallChecker(context, downloadInfo, mode));
            }
        }
    }

    @Override
    public com.ss.android.socialbase.downloader.notification.d d() {
        // While the field is null and a context exists, each call builds a new
        // DownloadNotification that is not stored; otherwise the field is returned as is.
        if (this.notification == null && this.context != null) {
            return new DownloadNotification(this.context, this.notificationId, this.title, this.content, this.subText, this.extra);
        }
        return this.notification;
    }

}
