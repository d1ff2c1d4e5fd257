/*
 * Click handler for an AppInfoDialog: it reports a failure for the dialog's item id through
 * AdUtils, then dismisses the dialog.
 */
package app.download.core;

import android.view.View;

public class GiveUpClickListener implements View.OnClickListener {
    public final AppInfoDialog dialog;

    public GiveUpClickListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AdUtils.reportFailure(StringHelper.getString(""), dialog.itemId);
        dialog.dismiss();
    }
}
