/*
 * Click listener that dismisses the dialog it was given, whatever view it is attached to is
 * clicked.
 */
package app.download.core;

import android.view.View;

public class DismissClickListener3 implements View.OnClickListener {
    public final GuideDialogBase dialog;

    public DismissClickListener3(GuideDialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
