/*
 * Click handler for a guide dialog: when the payment config reports quick login is off, it opens a
 * QuickLoginDialog on the owner's activity with a QuickLoginCallback for the owner; otherwise it
 * only dismisses the owner.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class QuickLoginClickListener implements View.OnClickListener {
    public final GuideDialogBase owner;

    public QuickLoginClickListener(GuideDialogBase dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!SdkGlobals.Holder.INSTANCE.paymentConfig.isQuickLogin()) {
            GuideDialogBase dialog = this.owner;
            Activity activity = dialog.activity;
            Dialog quickLoginDialog = new QuickLoginDialog(activity, new QuickLoginCallback(dialog));
            // With setCancelable(false) the back key does not cancel the dialog.
            quickLoginDialog.setCancelable(false);
            quickLoginDialog.show();
        } else {
            this.owner.dismiss();
        }
    }
}
