/*
 * Controls when the end close button appears and what a click on it does. onBind reads from the ad
 * info whether the style has a close delay. onShow, unless play has ended, shows the button at
 * once when closeDelay is 0, or posts the same runnable to the UI thread after that many
 * milliseconds. The runnable acts only while the activity is alive and not finishing. A click
 * closes through RewardManager or RewardCloseHelper depending on the playable source. onUnbind
 * hides the button and cancels any pending show.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardCloseHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdStyleHelper;
import com.kwad.sdk.utils.IoUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class EndClosePresenter extends BasePresenter implements View.OnClickListener, EndCallbacks {

    public View closeButton;
    public boolean hasCloseDelay;

    /**
     * Logs both flags first, then skips the show when an end card is present and the style has a
     * close delay.
     */
    private void showCloseButtonAnimated() {
        String TAG = StringHelper.getString("");
        StringBuilder closeLog = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendBooleanAndDecodedString(closeLog, rewardContext.hasEndCard, "");
        UiStringHelper.logBooleanKwad(closeLog, hasCloseDelay, TAG);
        if (rewardContext.hasEndCard && hasCloseDelay) {
            return;
        }
        closeButton.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 right after the button is made visible, so the 500 ms fade always
        // starts from transparent.
        closeButton.setAlpha(0f);
        closeButton.animate().alpha(1.0f).setDuration(500).start();
    }

    @Override
    public void onBind() {
        super.onBind();
        // This flag has to be set before the runnable fires, because showCloseButtonAnimated reads
        // it.
        hasCloseDelay = AdStyleHelper.hasCloseDelay(AdInfoHelper.getAdInfo(rewardContext.mAdTemplate));
    }

    /**
     * The runnable is kept in a field so that the instance posted in onShow is the one onUnbind
     * removes. The activity check keeps a delayed run from touching views after the activity is
     * gone or finishing.
     */
    public final Runnable showCloseRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null && !getActivity().isFinishing()) {
                showCloseButtonAnimated();
            }
        }
    };

    @Override
    public void onShow() {
        if (rewardContext.isPlayEnd) {
            return;
        }

        // For example, a closeDelay of 3000 shows the button about 3 s later, while 0 runs the
        // runnable synchronously on the calling thread.
        long closeBtnTimerMs = rewardContext.closeDelay;
        if (closeBtnTimerMs == 0L) {
            showCloseRunnable.run();
        } else {
            IoUtils.runOnUiThreadDelay(showCloseRunnable, closeBtnTimerMs);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            PlayableSource source = rewardContext.getPlayableSource();
            // Pendant and action bar sources are handed to RewardManager
            if (source != null && (source.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO) || source.equals(PlayableSource.PENDANT_CLICK_AUTO)
                    || source.equals(PlayableSource.PENDANT_AUTO) || source.equals(PlayableSource.ACTIONBAR_CLICK))) {
                RewardManager.getInstance().onPlayableClose();
            } else {
                // Every other source, including null, closes through RewardCloseHelper with the
                // shared context.
                RewardCloseHelper.close(rewardContext);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeButton = findViewById(R.id.ksad_end_close_btn);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        closeButton.setVisibility(View.GONE);
        // Removing the callback stops a delayed show from making the button visible again after
        // unbind.
        IoUtils.removeCallbacks(showCloseRunnable);
    }
}
