/*
 * Callback for ClickTarget's consent prompt: confirming ticks the agreement box, dismisses the
 * ClickTarget dialog and then fires its login click, so login proceeds as if the user had agreed
 * first.
 */
package app.download.core;

public class ClickAction implements LoginCallbackSource.Callback {
    public final ClickTarget owner;

    public ClickAction(ClickTarget owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogShown(LoginCallbackSource loginCallbackSource) {
    }

    @Override
    public void onConfirm() {
        owner.agreeCheckBox.setChecked(true);
        owner.dismiss();
        owner.listener.onLoginClick();
    }
}
