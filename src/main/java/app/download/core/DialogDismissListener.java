/*
 * Click handler that sets the ConfirmDialog's canceled flag first and only then dismisses it, so
 * the flag is already set during dismissal.
 */
package app.download.core;

import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogDismissListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.canceled = true;
        this.dialog.dismiss();
    }
}
