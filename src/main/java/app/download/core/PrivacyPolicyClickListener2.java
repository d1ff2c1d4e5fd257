/*
 * Click handler for the privacy policy activity that reports an event tagged with the activity's
 * model id and then finishes the activity.
 */
package app.download.core;

import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;

public class PrivacyPolicyClickListener2 implements View.OnClickListener {

    public final AppPrivacyPolicyActivity activity;

    public PrivacyPolicyClickListener2(AppPrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdUtils.reportFailure(StringHelper.getString(""), activity.modelId);
        this.activity.finish();
    }
}
