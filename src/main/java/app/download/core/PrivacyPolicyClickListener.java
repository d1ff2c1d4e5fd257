/*
 * On click, stores the dialog's activity in a shared holder, opens the privacy policy screen for
 * the dialog's modelId and reports an event with its itemId.
 */
package app.download.core;

import android.app.Activity;
import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;

import java.lang.ref.SoftReference;

public class PrivacyPolicyClickListener implements View.OnClickListener {

    public final AppInfoDialog dialog;

    public PrivacyPolicyClickListener(AppInfoDialog appInfoDialog) {
        this.dialog = appInfoDialog;
    }

    @Override
    public void onClick(View view) {
        ActivityHolder2 activityHolder2 = ActivityHolder2.Holder.INSTANCE;
        Activity activity = this.dialog.activity;
        // A soft reference replaces any earlier one, so the holder does not keep the activity from
        // being collected under memory pressure.
        activityHolder2.activityRef = new SoftReference<>(activity);
        AppInfoDialog appInfoDialog = this.dialog;
        AppPrivacyPolicyActivity.launch(appInfoDialog.activity, appInfoDialog.modelId);
        AdUtils.reportFailure(StringHelper.getString(""), this.dialog.itemId);
    }
}
