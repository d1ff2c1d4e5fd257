package app.download.core;

/**
 * Lets the quick login popup close the VIP guide popup it was opened from.
 */
public class QuickLoginCallback implements QuickLoginDialog.DismissListener {
    public final GuideDialogBase dialog;

    public QuickLoginCallback(GuideDialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public boolean isDialogShowing() {
        return dialog.isShowing();
    }
}
