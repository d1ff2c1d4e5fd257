package app.download.core;

import android.app.Activity;

/**
 * The quick login popup (ClickTarget) opened over another dialog: logging in from it closes that dialog too.
 */
public class QuickLoginDialog extends ClickTarget {

    public interface DismissListener {
        void dismiss();

        boolean isDialogShowing();
    }

    public QuickLoginDialog(Activity activity, DismissListener host) {
        super(activity, new ClickTarget.ClickListener() {
            @Override
            protected void onLoginClick() {
                if (host.isDialogShowing()) {
                    host.dismiss();
                }
                UserSession.requireLogin();
            }

            @Override
            protected void onExitClick() {
            }
        });
    }
}
