/*
 * On click, closes the guide price dialog first and then tells the dialog's own listener that it
 * was dismissed.
 */
package app.download.core;

import android.view.View;

public class DialogCloseClickListener implements View.OnClickListener {
    public final GuidePriceDialog dialog;

    public void onClick(View view) {
        this.dialog.dismiss();
        this.dialog.listener.onDismissed();
    }

    public DialogCloseClickListener(GuidePriceDialog dialog) {
        this.dialog = dialog;
    }
}
