/*
 * Shows one call button on the end screen and reports its display and clicks. onCreate looks up
 * the left and right buttons, and it has to run before onShow or onUnbind touch them. onShow does
 * nothing once the context marks play as ended. Otherwise it picks the button by screen
 * orientation, sets its text and listener, hides the other one and reports a show event. A click
 * goes through AdClickReporter.handleAdClick, and only its callback reports the click and notifies
 * the context's click handler. onUnbind hides both buttons.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.smallappjump.AdClickReporter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogInfo;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;

import app.download.core.StringHelper;

public final class EndCallPresenter extends BasePresenter implements View.OnClickListener, EndCallbacks {
    public TextView leftCallButton;
    public TextView rightCallButton;

    /**
     * Builds a click log from the root container's touch coordinates with source type 39 and
     * passes it, with the template and extra report data, to RewardClickReporter. It runs only
     * from the handleAdClick callback.
     */
    private void reportCallClick() {
        AdLogBuilder logBuilder = new AdLogBuilder().setNetworkInfo(rewardContext.mRootContainer.getTouchCoords()).setSourceType(39);
        com.kwad.components.ad.reward.position.RewardClickReporter.reportClick(rewardContext.mAdTemplate, StringHelper.getString(""), StringHelper.getString(""), logBuilder, rewardContext.mReportExtData);
    }

    private void notifyAdClick() {
        rewardContext.adClickHandler.onAdClick();
    }

    @Override
    public void onBind() {
        super.onBind();
    }

    @Override
    public void onShow() {
        // Once play has ended, no button is shown, given a listener or reported.
        if (rewardContext.isPlayEnd) {
            return;
        }
        bindCallButtons();
    }

    @Override
    public void onClick(View v) {
        // Both call buttons take the same path, with auto-open off and click area 1. Reporting and
        // notification happen only if handleAdClick invokes onAdClicked.
        if (v == leftCallButton || v == rightCallButton) {
            AdClickReporter.handleAdClick(new AdClickReporter.AdDialogData(v.getContext())
                    .setAdTemplate(rewardContext.mAdTemplate)
                    .setApkDownloadHelper(rewardContext.mApkDownloadHelper)
                    .setAutoOpen(false)
                    .setClickArea(1)
                    .setClickListener(new AdClickReporter.AdClickListener() {
                        @Override
                        public void onAdClicked() {
                            reportCallClick();
                            // The click is reported before the handler is told, so the log is sent
                            // even if the handler moves the screen on.
                            notifyAdClick();
                        }
                    }));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Hiding both buttons resets their visibility, so the next onShow starts from a known
        // state.
        leftCallButton.setVisibility(View.GONE);
        rightCallButton.setVisibility(View.GONE);
    }

    private void reportCallButtonShow() {
        AdLogInfo.reportShow(rewardContext.mAdTemplate, 17, rewardContext.mReportExtData);
    }

    private void bindCallButtons() {
        // The label comes from AdTextHelper for the current template, and one label fills
        // whichever button is shown.
        String callButtonText = com.kwad.sdk.core.response.storage.AdTextHelper.getCallButtonText(rewardContext.mAdTemplate);
        TextView buttonShown;
        // Portrait shows the left button, any other orientation the right one
        if (rewardContext.mScreenOrientation == 1) {
            buttonShown = leftCallButton;
            rightCallButton.setVisibility(View.GONE);
            leftCallButton.setText(callButtonText);
            leftCallButton.setVisibility(View.VISIBLE);
        } else {
            buttonShown = rightCallButton;
            leftCallButton.setVisibility(View.GONE);
            rightCallButton.setText(callButtonText);
            rightCallButton.setVisibility(View.VISIBLE);
        }
        // Only the visible button gets this listener; the hidden one keeps whatever listener it
        // had before.
        buttonShown.setOnClickListener(this);
        // A show event is reported on every onShow that reaches this point, not only the first.
        reportCallButtonShow();
    }
}
