/*
 * Keeps at most one loading dialog, driven through a main-thread Handler and reached through the
 * Holder's single instance. show always dismisses the previous dialog first.
 */
package app.download.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class LoadingDialogHelper {

    public static class Holder {
        public static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public LoadingDialog dialog;

    public void show(Activity activity, boolean cancelable, String text) {
        dismiss();
        // Once the old dialog is dismissed, a null or finishing activity gets no new one, so no
        // dialog is left showing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = LoadingDialog.createAndShow(activity, text);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void showDelayed(Activity activity, boolean cancelable, String text) {
        // Posts with this helper as the token at the current uptime, so the show runs on a later
        // main-loop pass, and a dismiss before then cancels it.
        handler.postAtTime(() -> show(activity, cancelable, text), this, SystemClock.uptimeMillis());
    }

    public void dismiss() {
        // Removes any pending delayed show queued with this token, so a queued show can't reopen
        // the dialog after a dismiss.
        handler.removeCallbacksAndMessages(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void dismissDelayed() {
        // Posted without a token, so removeCallbacksAndMessages(this) in dismiss does not cancel
        // it.
        handler.post(this::dismiss);
    }
}
