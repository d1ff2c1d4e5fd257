/*
 * Click handler that opens the detail activity for the dialog's model id, then calls
 * AdUtils.reportFailure with the dialog's item id.
 */
package app.download.core;

import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;

public class DetailClickListener implements View.OnClickListener {
    public final AppInfoDialog dialog;

    public DetailClickListener(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppDetailInfoActivity.open(dialog.activity, dialog.modelId);
        AdUtils.reportFailure(StringHelper.getString(""), dialog.itemId);
    }
}
