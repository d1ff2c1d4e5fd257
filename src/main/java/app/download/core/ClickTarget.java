/*
 * Builds a vertical dialog with an agreement checkbox, a login text and an exit text, and routes
 * their clicks to a ClickListener. Login proceeds only when the box is checked. Otherwise the
 * click goes to an AdClickListener built with this dialog, and ClickAction can later tick the box
 * and finish the login.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClickTarget extends Dialog {

    public abstract static class ClickListener {
        protected abstract void onLoginClick();

        protected abstract void onExitClick();
    }

    public final ClickListener listener;
    public final CheckBox agreeCheckBox;

    public ClickTarget(Activity activity, ClickListener listener) {
        super(activity);
        this.listener = listener;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        agreeCheckBox = new CheckBox(activity);
        agreeCheckBox.setText(StringHelper.getString(""));
        TextView loginView = new TextView(activity);
        loginView.setText(StringHelper.getString(""));
        TextView exitView = new TextView(activity);
        exitView.setText(StringHelper.getString(""));
        layout.addView(agreeCheckBox);
        layout.addView(loginView);
        layout.addView(exitView);
        setContentView(layout);
        // Created once per dialog so every unchecked login click reuses the same handler.
        AdClickListener unagreedLogin = new AdClickListener(this, activity);
        loginView.setOnClickListener(v -> {
            if (agreeCheckBox.isChecked()) {
                dismiss();
                listener.onLoginClick();
            } else {
                // This path leaves the dialog open and does not call onLoginClick.
                unagreedLogin.onClick(v);
            }
        });
        // Exit dismisses the dialog and calls onExitClick whether or not the box is checked.
        exitView.setOnClickListener(v -> {
            dismiss();
            listener.onExitClick();
        });
    }
}
