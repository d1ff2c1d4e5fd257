/*
 * Click target whose login button closes the host dialog if it is showing and then asks
 * UserSession for a login; the exit button does nothing.
 */
package app.download.core;

import android.app.Activity;

public class QuickLoginDialog extends ClickTarget {

    public interface DismissListener {
        void dismiss();

        boolean isDialogShowing();
    }

    public QuickLoginDialog(Activity activity, DismissListener host) {
        super(activity, new ClickTarget.ClickListener() {
            @Override
            protected void onLoginClick() {
                // Dismiss is called only when the host reports that its dialog is showing.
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
