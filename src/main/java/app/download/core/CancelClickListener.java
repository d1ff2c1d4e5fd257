/*
 * On click, passes the dialog's cancelable flag to its callback's onAgree when a callback is set,
 * then dismisses the dialog in either case.
 */
package app.download.core;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final PermissionDialog dialog;

    public CancelClickListener(PermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onAgree(dialog.cancelable);
        }
        dialog.dismiss();
    }
}
