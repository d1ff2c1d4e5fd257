/*
 * Click listener whose only action is dismissing its ConfirmDialog through the static dismissSelf
 * helper.
 */
package app.download.core;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public PositiveClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.dismissSelf(dialog);
    }
}
