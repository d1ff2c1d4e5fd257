// Stand-in for the ad SDK's RewardDialog, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.res.RewardDialogLayouts;

/**
 * The plain reward confirm dialog: a message with a positive and a negative button, laid into the view that it is given.
 */
public class RewardDialog extends Dialog {
    public String text;
    public String positiveText;
    public String negativeText;
    public OnButtonClickListener listener;

    public RewardDialog(Context context) {
        super(context);
    }

    public RewardDialog setText(String text) {
        this.text = text;
        return this;
    }

    public RewardDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public RewardDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /** Shows the given view as the dialog's content: its message view gets the text, its right button confirms, its left one cancels. */
    public void setDialogLayout(View layout) {
        setContentView(layout);
        RewardPopupDialog.setText(layout, RewardDialogLayouts.TAG_MESSAGE, text, null);
        View positive = RewardPopupDialog.setText(layout, RewardDialogLayouts.TAG_RIGHT, positiveText, "OK");
        View negative = RewardPopupDialog.setText(layout, RewardDialogLayouts.TAG_LEFT, negativeText, "Cancel");
        if (positive != null) {
            positive.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onConfirm();
                }
            });
        }
        if (negative != null) {
            negative.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel();
                }
            });
        }
    }

    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }
}
