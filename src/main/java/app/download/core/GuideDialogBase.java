/*
 * Builds a dialog of three vertically stacked text rows, each wired to its own click listener. The
 * static handleClick closes a dialog and then opens a link through UserSession.
 */
package app.download.core;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The VIP guide popup: open the VIP page (ClickForwarder), log in first (QuickLoginClickListener) or close it
 * (DismissClickListener3).
 */
public class GuideDialogBase extends ControlledDialog {
    public final Activity activity;

    public GuideDialogBase(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView openView = new TextView(activity);
        // The row labels come from StringHelper and are set once, at construction.
        openView.setText(StringHelper.getString(""));
        TextView loginView = new TextView(activity);
        loginView.setText(StringHelper.getString(""));
        TextView closeView = new TextView(activity);
        closeView.setText(StringHelper.getString(""));
        layout.addView(openView);
        layout.addView(loginView);
        layout.addView(closeView);
        setContentView(layout);
        // Each listener receives this dialog, so it can act on the dialog after its row is
        // clicked.
        openView.setOnClickListener(new ClickForwarder(this));
        loginView.setOnClickListener(new QuickLoginClickListener(this));
        closeView.setOnClickListener(new DismissClickListener3(this));
    }

    /**
     * Dismisses first, so the dialog is already closed when UserSession.openLink runs.
     */
    public static void handleClick(GuideDialogBase dialog) {
        dialog.dismiss();
        UserSession.openLink(StringHelper.getString(""));
    }
}
