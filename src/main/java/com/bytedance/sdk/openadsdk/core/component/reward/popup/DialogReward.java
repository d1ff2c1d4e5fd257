/*
 * A reward dialog that first tries the base class's show. Only when that fails does it build its
 * own RewardDialog, whose confirm and cancel buttons dismiss it and then notify the callback. It
 * keeps the dialog it built so isShowing and dismiss act on it. Its payload is plain text built
 * from the inherited remaining and rewardVerified state.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.popup;

import android.app.Activity;

import com.bytedance.sdk.component.utils.ResourcesUtils;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.LayoutBuilder;

import app.download.core.StringHelper;

public class DialogReward extends BaseRewardDialog {

    /**
     * Null until the fallback dialog is built; isShowing and dismiss both check for null first.
     */
    public RewardDialog dialog = null;

    public DialogReward(Activity activity, AdModel model) {
        super(activity, model);
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public Result2 show(RewardCallback callback) {
        // If the base class already showed something, that result is returned and no fallback
        // dialog is created.
        Result2 result2 = super.show(callback);
        if (result2.isSuccess()) {
            return result2;
        }
        // The local final copy is what the listener dismisses. The field lets isShowing and
        // dismiss reach it later, and a second show call replaces the field's reference.
        final RewardDialog dialog = new RewardDialog(activity);
        this.dialog = dialog;
        // The text is set twice, first from a resource lookup and then from getContent, before the
        // two button labels.
        dialog.setText(ResourcesUtils.getString(activity, StringHelper.getString(""))).setText(getContent())
                .setPositiveText(StringHelper.getString("")).setNegativeText(StringHelper.getString(""));
        dialog.setDialogLayout(LayoutBuilder.createDialogView(activity));
        dialog.setListener(new RewardDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                // The dialog is closed before the callback runs, and a null callback is allowed.
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        dialog.show();

        // A fallback dialog is reported as success with code 0, an empty message and the new
        // dialog.
        return new Result2(true, 0, "", dialog);
    }

    @Override
    public String buildPayload() {
        String description;
        // Zero or a negative remaining counts as ended. Verified and not ended gives text with the
        // remaining value; verified and ended gives fixed text; unverified gives other text with
        // remaining, whether or not it has ended.
        boolean ended = remaining <= 0;
        if (!ended && rewardVerified) {
            description = StringHelper.getString("") + remaining + "";
        } else {
            if (rewardVerified) {
                description = StringHelper.getString("");
            } else {
                description = StringHelper.getString("") + remaining + "";
            }
        }
        return description;
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
