/*
 * Bridges a login dialog source to a LoginActivity: showing the dialog does nothing, and
 * confirming starts the default login on the activity's presenter, which must be a
 * VipLoginPresenter.
 */
package app.download.core;

import com.sdk.globals.payment.ui.LoginActivity;

public class LoginCallback implements LoginCallbackSource.Callback {

    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onDialogShown(LoginCallbackSource loginCallbackSource) {
    }

    @Override
    public void onConfirm() {
        ((VipLoginPresenter) this.activity.presenter).startDefaultLogin();
    }
}
