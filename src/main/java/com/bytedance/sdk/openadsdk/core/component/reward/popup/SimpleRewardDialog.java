/*
 * Native reward popup with a closeable layout and three outcomes. Each show builds a fresh
 * RewardPopupDialog with an icon, a message from getContent and two button texts. Every click path
 * dismisses it before reporting onClose, onConfirm or onExtraClick to a non-null callback. The
 * default message is built from a StringHelper prefix followed by count.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.widget.RewardPopupDialog;
import com.bytedance.sdk.openadsdk.res.RewardDialogLayouts;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class SimpleRewardDialog extends BaseRewardDialog {

    /**
     * Latest dialog created by show; dismiss and isShowing see only this one, since each show
     * replaces it.
     */
    public RewardPopupDialog dialog = null;

    public SimpleRewardDialog(Activity activity, AdModel adInfo) {
        super(activity, adInfo);
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public String buildPayload() {
        // count is appended when the message is built, so it must be set before show for the right
        // amount to appear.
        return UiStringHelper.appendDecodedStringAndBuild("", new StringBuilder(StringHelper.getString("")).append(count),
                "");
    }

    @Override
    public BaseRewardDialog.Result2 show(RewardCallback callback) {
        RewardPopupDialog newDialog = new RewardPopupDialog(activity);
        dialog = newDialog;
        String leftText = StringHelper.getString("");
        String rightText = StringHelper.getString("");
        newDialog.setIcon(ResourcesUtils.getDrawable(activity, StringHelper.getString("")))
                .setMessage(getContent())
                .setLeftButtonText(leftText)
                .setRightButtonText(rightText);
        newDialog.setContentLayout(RewardDialogLayouts.createCloseableLayout(activity));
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
        // The extra control follows the same dismiss-then-notify order as the two buttons.
        dialog.setOnExtraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDialog.dismiss();
                if (callback != null) {
                    callback.onExtraClick();
                }
            }
        });


        dialog.show();
        // Reported as success with code 0 as soon as the dialog is shown.
        return new BaseRewardDialog.Result2(true, 0, "", dialog);
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

}
