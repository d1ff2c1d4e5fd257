/*
 * Opens the coupon dialog on the reward page and routes its action click back to the reward
 * context. onBind captures the ad template from the reward context, and showDialog, when called,
 * locates the coupon list in the root container and uses its first child, or the list itself when
 * empty, as the animation target. If coupons are enabled and present for the ad and the target's
 * location is known, a posted task shows CouponDialogFragment with this presenter as its listener
 * and sets dialogShown. onActionClick passes fixed arguments to the reward context's ad click
 * handler.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.config.RewardConfigs2;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;
import com.kwad.sdk.mvp.PresenterContext;
import com.kwad.sdk.ui.util.DeviceStateUtils;
import com.kwad.sdk.utils.ScheduledTask;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class CouponEntryPresenter extends BasePresenter implements CouponDialogFragment.OnActionListener {
    /**
     * Set only inside the posted task after show, and checked at the start of showDialog, so later
     * calls do nothing once the dialog has been opened.
     */
    public boolean dialogShown = false;
    public AdTemplate mAdTemplate;

    @Override
    public final void onBind() {
        super.onBind();
        // showDialog relies on this, so onBind must have run before it.
        this.mAdTemplate = ((PresenterContext) this.rewardContext).mAdTemplate;
    }

    @Override
    public final void onActionClick() {
        this.rewardContext.handleAdClick(1, getContext(), 29, 1);
    }

    public final void showDialog() {
        // Logs the current dialogShown value before the guard, so repeated calls still leave a log
        // line.
        UiStringHelper.logBooleanKwad(new StringBuilder(StringHelper.getString("")), this.dialogShown, StringHelper.getString(""));
        if (this.dialogShown) {
            return;
        }
        AdInfo adInfo = AdInfoHelper.getAdInfo(this.mAdTemplate);
        // Returns early when the root container has no coupon list, so no dialog is shown on
        // layouts without it.
        ViewGroup viewGroup = (ViewGroup) this.rewardContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        View view = viewGroup;
        if (view == null) {
            return;
        }
        // Prefer the first coupon item as the animation target
        if (viewGroup.getChildCount() > 0) {
            view = viewGroup.getChildAt(0);
        }
        View anchorView = view;
        // The location is measured now, before posting, and the same array is handed to the dialog
        // as its exit target; a null result shows no dialog.
        final int[] location = DeviceStateUtils.getViewLocation(anchorView);
        if (hasCouponInfo(adInfo)) {
            if (location != null) {
                anchorView.post(new ScheduledTask() {
                    @Override
                    public final void doTask() {
                        String logTag = StringHelper.getString("");
                        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
                        UiStringHelper.appendIntAndDecodedTail(sb, location[0], "");
                        UiStringHelper.logIntToKwad(sb, location[1], logTag);
                        CouponDialogFragment.show(CouponEntryPresenter.this.getActivity(), CouponEntryPresenter.this.mAdTemplate, CouponEntryPresenter.this, location);
                        CouponEntryPresenter.this.dialogShown = true;
                    }
                });
            }
        }
    }

    /**
     * True only when the coupon dialog is enabled for this ad by config, product info exists and
     * its coupon list is not empty.
     */
    public static boolean hasCouponInfo(AdInfo adInfo) {
        AdProductInfo productInfo = AdTemplateChecker.getProductInfo(adInfo);
        return RewardConfigs2.isCouponDialogEnabled(adInfo) && productInfo != null && !productInfo.isCouponListEmpty();
    }
}
