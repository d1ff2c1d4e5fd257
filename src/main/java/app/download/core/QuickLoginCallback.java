/*
 * DialogDismissCallback for a GuideDialogBase that adds nothing beyond the superclass constructor.
 */
package app.download.core;

public class QuickLoginCallback extends DialogDismissCallback {

    public QuickLoginCallback(GuideDialogBase dialog) {
        super(dialog);
    }
}
