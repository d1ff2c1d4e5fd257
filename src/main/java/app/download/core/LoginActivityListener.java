/*
 * Connects login dialog events to the activity's presenter: a retry calls startWxLogin, while
 * dismissal is ignored.
 */
package app.download.core;

import com.sdk.globals.payment.ui.LoginActivity;

public class LoginActivityListener implements LoginCallbackSource.Listener {
    public final LoginActivity activity;

    public LoginActivityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismissed(LoginCallbackSource loginCallbackSource) {
    }

    @Override
    public void onRetry() {
        // Assumes the activity's presenter is a VipLoginPresenter; any other type throws
        // ClassCastException.
        VipLoginPresenter presenter = (VipLoginPresenter) this.activity.presenter;
        presenter.startWxLogin();
    }
}
