/*
 * Keeps a login screen and the typed account and password until the login dialog is confirmed,
 * then hands the credentials to that screen's presenter for a VIP password check.
 */
package app.download.core;

import com.sdk.globals.payment.ui.LoginActivity;

public class AccountLoginCallback implements LoginCallbackSource.Callback {

    public final LoginActivity activity;
    public final String account;
    public final String password;

    public AccountLoginCallback(LoginActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    /**
     * Nothing happens when the dialog appears; only confirmation starts the check.
     */
    @Override
    public void onDialogShown(LoginCallbackSource loginCallbackSource) {
    }

    /**
     * activity.presenter must be a VipLoginPresenter, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void onConfirm() {
        ((VipLoginPresenter) activity.presenter).checkVipPassword(account, password);
    }
}
