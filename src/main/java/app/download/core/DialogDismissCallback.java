/*
 * Adapts a ControlledDialog to the quick login dialog's dismiss listener, so dismissing and the
 * showing check both go to that one dialog.
 */
package app.download.core;

public class DialogDismissCallback implements QuickLoginDialog.DismissListener {
    public final ControlledDialog dialog;

    @Override
    public void dismiss() {
        this.dialog.dismiss();
    }

    @Override
    public boolean isDialogShowing() {
        return ControlledDialog.isShowing(this.dialog);
    }

    public DialogDismissCallback(ControlledDialog dialog) {
        this.dialog = dialog;
    }
}
