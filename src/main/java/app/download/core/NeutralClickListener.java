/*
 * Click listener that passes its ConfirmDialog to ConfirmDialog.deleteSelf on every click.
 */
package app.download.core;

import android.view.View;

public final class NeutralClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;

    public NeutralClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog.deleteSelf(dialog);
    }
}
