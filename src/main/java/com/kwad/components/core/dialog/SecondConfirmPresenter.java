/*
 * Drives the confirmation dialog content for a ConfirmDialogFragment. onCreate looks up the
 * message, confirm and cancel text views, and refreshContent must run after it, since it fills the
 * message and attaches this presenter as their click listener. A click on either button marks the
 * ad data handled, closes the dialog and reports an action.
 */
package com.kwad.components.core.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.smallappjump.AdClickReporter;
import com.kwad.sdk.R;
import com.kwad.sdk.base.ui.DeviceStateUtils;
import com.kwad.sdk.core.adlog.AdLogInfo;
import com.kwad.sdk.core.response.storage.AdInfoHelper;

import app.download.core.StringHelper;

public final class SecondConfirmPresenter extends BaseDialogPresenter implements View.OnClickListener {

    public TextView ensureView;

    public TextView cancelView;

    public TextView contentView;

    @Override
    @SuppressLint("")
    public final void refreshContent() {
        String confirmText;
        super.refreshContent();
        // Confirm type 1 shows a prefix followed by the ad's confirm text, type 2 shows a fixed
        // string, and any other value leaves the message as it was.
        if (this.mFragment.adData.getConfirmType() == 1) {
            TextView textView = this.contentView;
            StringBuilder sb = new StringBuilder();
            sb.append(StringHelper.getString(""));
            confirmText = AdInfoHelper.getConfirmText(this.mAdInfo);
            sb.append(confirmText);
            textView.setText(sb.toString());
        } else if (this.mFragment.adData.getConfirmType() == 2) {
            this.contentView.setText(StringHelper.getString(""));
        }
        DeviceStateUtils.bindClickListener(this, this.ensureView, this.cancelView);
    }

    @Override
    public final void onClick(View view) {
        // Marking and dismissing come before the branch, so any click closes the dialog, but only
        // the confirm button performs the ad click.
        this.mFragment.adData.setDialogHandled(true);
        this.mFragment.mDialog.dismiss();
        if (view == this.ensureView) {
            AdClickReporter.handleAdClick(this.mFragment.adData);
            // Codes 230 for confirm and 231 for cancel differ from the 229 reported when the
            // dialog is created.
            AdLogInfo.reportAction(this.mFragment.adData.getAdTemplate(), 230);
        } else if (view == this.cancelView) {
            AdLogInfo.reportAction(this.mFragment.adData.getAdTemplate(), 231);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.contentView = (TextView) findViewById(R.id.ksad_second_confirm_content_view);
        this.ensureView = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
        this.cancelView = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
    }
}
