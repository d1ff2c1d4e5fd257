package app.download.core;

import android.view.View;

/**
 * The negative button of {@link ConfirmDialog}: cancels
 */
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
