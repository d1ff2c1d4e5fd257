/*
 * Shows a confirmation dialog for one download task from an otherwise invisible activity. onResume
 * reads a task id from the intent and resolves it with h.hc(context).gb(id). When a non-empty name
 * comes back from tt(), it builds a dialog through the host's DownloadHandlerFactory, or through
 * AlertDialogBuilder when there is none. The dialog is kept in isTitleCorrect and built only once
 * per instance; if nothing was built, the activity finishes. The button listeners receive the
 * task, its id and a flag, and the static deleteTask reports the task and then removes it by id.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.c.s;
import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.e.an;
import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.uo.d;

import app.download.core.AlertDialogBuilder;
import app.download.core.DeleteCancelListener;
import app.download.core.DeleteTaskClickListener;
import app.download.core.DeleteTaskDialogListener;
import app.download.core.DialogBuilder;
import app.download.core.DownloadEventHandler;
import app.download.core.DownloadHandlerFactory;
import app.download.core.DownloadStarter;
import app.download.core.PackageUtils2;
import app.download.core.Resettable;
import app.download.core.StringHelper;

public class DownloadTaskDeleteActivity extends Activity {

    /**
     * Refreshed from getIntent() on every resume. Because onNewIntent calls setIntent, this is
     * always the latest intent.
     */
    public Intent savedIntent;
    /**
     * Null until a dialog has been created. Once it is set, later intents do not rebuild the
     * dialog.
     */
    public Resettable isTitleCorrect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // An alpha of 0 makes the activity's own window fully transparent, so only the dialog
        // shows.
        params.alpha = 0.0f;
        window.setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        savedIntent = getIntent();
        if (this.isTitleCorrect == null && savedIntent != null) {
            try {
                // A missing extra gives id 0, which is still looked up.
                int intExtra = savedIntent.getIntExtra(StringHelper.getString(""), 0);
                b info = h.hc(getApplicationContext()).gb(intExtra);
                if (info != null) {
                    String fileName = info.tt();
                    // An empty name builds no dialog, so the check at the end finishes the
                    // activity.
                    if (TextUtils.isEmpty(fileName)) {
                        mq.hc(StringHelper.getString(""), StringHelper.getString(""));
                    } else {
                        // The format string is loaded by resource name, and fileName is its only
                        // argument.
                        String message = String.format(getString(PackageUtils2.getResourceIdFromContext(this, StringHelper.getString(""))), fileName);
                        DownloadStarter config = DownloadStarter.getInstance();
                        DownloadHandlerFactory tyhandel = config.config;
                        DialogBuilder builder;
                        // The factory may be absent, or it may return null. Either case falls back
                        // to AlertDialogBuilder just below.
                        if (tyhandel != null) {
                            builder = tyhandel.createHandler(this);
                        } else {
                            builder = null;
                        }
                        if (builder == null) {
                            builder = new AlertDialogBuilder(this);
                        }
                        int titleRes = PackageUtils2.getResourceIdFromContext(this, StringHelper.getString(""));
                        int negativeRes = PackageUtils2.getResourceIdFromContext(this, StringHelper.getString(""));
                        int positiveRes = PackageUtils2.getResourceIdFromContext(this, StringHelper.getString(""));
                        // All three must hold. Because && short-circuits, an.gb() and the
                        // js()/mb() comparison run only when the value read through d.d(info.h())
                        // under the key equals 1, with 0 as its default.
                        boolean isAdDownloadTask = d.d(info.h()).d(StringHelper.getString(""), 0) == 1
                                && an.gb() && info.js() != info.mb();
                        if (isAdDownloadTask) {
                            // With the flag set, both button labels and the message change, and
                            // the message no longer contains fileName.
                            negativeRes = PackageUtils2.getResourceIdFromContext(this, StringHelper.getString(""));
                            positiveRes = PackageUtils2.getResourceIdFromContext(this, StringHelper.getString(""));
                            message = this.getResources().getString(PackageUtils2.getResourceIdFromContext(this, StringHelper.getString("")));
                        }
                        // Both button listeners receive the same flag, task and id, so their
                        // handling can match the labels chosen above.
                        builder.setTitleRes(titleRes)
                                .setTitle(message)
                                .setNegativeButton(negativeRes, new DeleteTaskClickListener(this, isAdDownloadTask, info, intExtra))
                                .setPositiveButton(positiveRes, new DeleteTaskDialogListener(this, isAdDownloadTask, info, intExtra))
                                .setOnCancelListener(new DeleteCancelListener(this));
                        this.isTitleCorrect = builder.create();
                    }
                }
            } catch (Exception ex) {
                // Any failure leaves isTitleCorrect null, so the activity finishes below.
                mq.d(ex);
            }
        }
        // reset() runs whenever the dialog reports isReady() false. When it reports true, nothing
        // is done and the activity stays open.
        if (this.isTitleCorrect != null && !this.isTitleCorrect.isReady()) {
            this.isTitleCorrect.reset();
        } else if (this.isTitleCorrect == null) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates what getIntent() returns so the next onResume sees this intent.
        setIntent(intent);
    }

    /**
     * First lets an optional host handler see the task, then acts on it by id through the
     * downloader.
     */
    public static void deleteTask(DownloadTaskDeleteActivity tyDownTask, b info, int taskId) {

        DownloadStarter config = DownloadStarter.getInstance();
        // The handler is optional, so the report is skipped when none is registered.
        DownloadEventHandler handel = config.handler;
        if (handel != null) {
            handel.reportDownloadResult(info);
        }

        s download = h.hc(com.ss.android.socialbase.downloader.downloader.b.tr()).tt(taskId);
        if (download != null) {
            // Called only when tt(taskId) finds an object, with code 10, the task and two empty
            // strings.
            download.d(10, info, "", "");
        }
        // tc(taskId) runs only when b.tr() is non-null.
        if (com.ss.android.socialbase.downloader.downloader.b.tr() != null) {
            h.hc(com.ss.android.socialbase.downloader.downloader.b.tr()).tc(taskId);
        }
    }
}
