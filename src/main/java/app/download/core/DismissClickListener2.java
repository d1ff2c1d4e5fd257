/*
 * Click handler for a PermissionDialog that reports a refusal to the dialog's callback, passing
 * the dialog's cancelable flag, and then dismisses the dialog.
 */
package app.download.core;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {

    public final PermissionDialog dialog;

    public DismissClickListener2(PermissionDialog activity) {
        this.dialog = activity;
    }

    @Override
    public void onClick(View view) {

        // The callback is optional; the dialog is dismissed whether or not one is set.
        if (dialog.callback != null) {
            dialog.callback.onRefuse(dialog.cancelable);
        }
        dialog.dismiss();
    }
}
