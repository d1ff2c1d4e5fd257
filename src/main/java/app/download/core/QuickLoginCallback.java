package app.download.core;

/**
 * Lets the quick login popup close the VIP guide popup it was opened from.
 */
public class QuickLoginCallback extends DialogDismissCallback {

    public QuickLoginCallback(GuideDialogBase dialog) {
        super(dialog);
    }
}
