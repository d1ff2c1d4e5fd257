/*
 * On click, sets the ConfirmDialog's canceled flag and then asks ConfirmDialog to dismiss it, so
 * the flag is already set while the dialog is dismissed.
 */
package app.download.core;

import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public NegativeClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.canceled = true;
        ConfirmDialog.dismissSelf(dialog);
    }
}
