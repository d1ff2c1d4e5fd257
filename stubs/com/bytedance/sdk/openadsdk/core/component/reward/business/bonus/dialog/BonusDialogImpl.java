// Stand-in for the ad SDK's bonus-ad dialog: a plain alert with the dialog's text, a confirm and a cancel button.
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.bytedance.sdk.openadsdk.core.component.reward.popup.RewardCallback;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class BonusDialogImpl implements BonusDialog {
    public final Activity activity;
    public final AdModel adModel;
    public RewardCallback listener;
    public String sessionId;
    public String sceneTag;
    public String dialogText;
    public AlertDialog dialog;

    public BonusDialogImpl(Activity activity, AdModel adModel) {
        this.activity = activity;
        this.adModel = adModel;
    }

    @Override
    public BonusDialog setListener(RewardCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }

    @Override
    public void setDialogText(String text) {
        this.dialogText = text;
    }

    @Override
    public boolean show() {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(dialogText)
                    .setCancelable(false)
                    .setPositiveButton("OK", (d, which) -> {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    })
                    .setNegativeButton("Cancel", (d, which) -> {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    })
                    .create();
        }
        dialog.show();
        return true;
    }

    @Override
    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onLoadFailed() {
    }
}
