/*
 * On click, dismisses the GuidePriceDialog first and then calls its listener's onOpen.
 */
package app.download.core;

import android.view.View;

public class OpenClickListener implements View.OnClickListener {
    public final GuidePriceDialog dialog;

    public OpenClickListener(GuidePriceDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.dialog.listener.onOpen();
    }
}
