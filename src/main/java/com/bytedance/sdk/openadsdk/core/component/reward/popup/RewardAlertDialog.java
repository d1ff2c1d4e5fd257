/*
 * Native reward popup built from RewardPopupDialog rather than a template. Each show creates a
 * fresh dialog, fills its icon, message, buttons and layout according to the ad's reward type and
 * switch state, and wires both buttons to dismiss and forward to the RewardCallback before showing
 * it. The message normally comes from tipText through getContent, so the tip is chosen before the
 * message is set. setRewarded marks the video as completed, which changes the tip for reward type
 * 0.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.openadsdk.core.adclick.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdExtra;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.SwitchConfig;
import com.bytedance.sdk.openadsdk.core.widget.RewardPopupDialog;
import com.bytedance.sdk.openadsdk.res.RewardDialogLayouts;

import app.download.core.StringHelper;

public class RewardAlertDialog extends BaseRewardDialog {

    /**
     * Text chosen in fillDialogByState and returned by buildPayload as the dialog message.
     */
    public String tipText;

    /**
     * Most recent dialog from show; dismiss and isShowing act only on it.
     */
    public RewardPopupDialog dialog = null;
    public boolean isSkipped;
    public boolean isCompleted;
    public int style;

    public RewardAlertDialog(Activity activity, AdModel adModel) {
        super(activity, adModel);
    }

    /**
     * Shared filling with the tip layout, used for video ads of reward type 1 and for reward type
     * 3.
     */
    private void fillDialog(RewardPopupDialog dialog, String content, String leftText, String rightText) {
        dialog.setIcon(ResourcesUtils.getDrawable(activity, StringHelper.getString("")))
                .setMessage(content).setLeftButtonText(leftText).setRightButtonText(rightText);
        dialog.setContentLayout(RewardDialogLayouts.createTipLayout(activity));
    }

    /**
     * 根据状态获取不同的标题和内容
     */
    private void fillDialogByState(RewardPopupDialog dialog, boolean isVideoComplete) {
        // Invalid ad material leaves the dialog unfilled, though show still displays it.
        if (!AdMaterialUtils.isValid(adInfo)) {
            return;
        }
        int rewardType = adInfo.getRewardType();
        int switchState = SwitchConfig.getSwitchState(adInfo);
        // Only reward types 0, 1 and 3 are handled; any other value leaves the dialog unfilled.
        switch (rewardType) {
            case 0:
                // Type 0 picks the first tip when the switch state is 1, the video finished, or it
                // was skipped; otherwise it picks the second.
                tipText = switchState == 1 || isVideoComplete || isSkipped ?
                        StringHelper.getString("") : StringHelper.getString("");

                String leftText = StringHelper.getString("");
                String rightText = StringHelper.getString("");
                dialog.setIcon(ResourcesUtils.getDrawable(activity, StringHelper.getString(""))).setMessage(getContent()).setLeftButtonText(leftText).setRightButtonText(rightText);
                dialog.setContentLayout(RewardDialogLayouts.createRewardLayout(activity));
                break;
            case 1:
                boolean isVideoAd = AdExtra.isVideoAd(adInfo);
                // Type 1 uses a plain tip only for non-video ads with switch state 0; otherwise
                // the tip is a format string filled with count.
                tipText = switchState == 0 && !isVideoAd ?
                        StringHelper.getString("") : String.format(StringHelper.getString(""), count);

                String numberLeftText = StringHelper.getString("");
                String numberRightText = StringHelper.getString("");
                // Video ads get a header and the tip layout; other ads get a highlight colour and
                // the reward layout.
                if (isVideoAd) {
                    dialog.setHeaderText(StringHelper.getString(""));
                    fillDialog(dialog, getContent(), numberLeftText, numberRightText);
                } else {
                    dialog.setIcon(ResourcesUtils.getDrawable(activity, StringHelper.getString("")))
                            .setHighlightColor(Color.parseColor(StringHelper.getString(""))).setMessage(getContent()).setLeftButtonText(numberLeftText).setRightButtonText(numberRightText);
                    dialog.setContentLayout(RewardDialogLayouts.createRewardLayout(activity));
                }
                break;
            case 3:
                // Type 3 formats the tip with an int extra from the activity's intent, using 0
                // when the intent or the extra is absent; a null activity keeps the unformatted
                // tip.
                tipText = StringHelper.getString("");
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    int extraValue = 0;
                    if (intent != null) {
                        extraValue = intent.getIntExtra(StringHelper.getString(""), 0);
                    }
                    tipText = String.format(StringHelper.getString(""), extraValue);
                }
                String priceLeftText = StringHelper.getString("");
                String priceRightText = StringHelper.getString("");

                fillDialog(dialog, getContent(), priceLeftText, priceRightText);
                dialog.setHighlightColor(Color.parseColor(StringHelper.getString("")));
                break;
            default:
                break;
        }
    }

    /**
     * Read by the next show as the video-complete state.
     */
    public void setRewarded(boolean rewarded) {
        isCompleted = rewarded;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String buildPayload() {
        return tipText;
    }

    @Override
    public BaseRewardDialog.Result2 show(RewardCallback callback) {
        // Each call creates and stores a new dialog, and button clicks dismiss that dialog before
        // notifying a non-null callback. The result reports success with code 0 once the dialog is
        // shown.
        RewardPopupDialog newDialog = new RewardPopupDialog(activity);
        dialog = newDialog;
        fillDialogByState(newDialog, isCompleted);
        dialog.setOnButtonClickListener(new RewardPopupDialog.OnButtonClickListener() {
            @Override
            public void onCloseClick() {
                newDialog.dismiss();
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onConfirmClick() {
                newDialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        dialog.show();

        return new BaseRewardDialog.Result2(true, 0, "", dialog);
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

}
