// Stand-in for the ad SDK's reward tip dialog of the timer screen: a plain dialog with a confirm and a close button that
// tell its listener.
package com.bytedance.sdk.openadsdk.core.component.reward.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.core.click.ClickProcessor;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

public class RewardTipDialog extends Dialog {
    public final AdModel adModel;
    public final Listener listener;
    public ClickProcessor clickHandler;

    public RewardTipDialog(Activity activity, AdModel adModel, Listener listener) {
        super(activity);
        this.adModel = adModel;
        this.listener = listener;
        LinearLayout content = new LinearLayout(activity);
        Button confirm = new Button(activity);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onConfirm(this);
            }
        });
        Button close = new Button(activity);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onClose(this);
            }
        });
        content.addView(confirm);
        content.addView(close);
        setContentView(content);
    }

    public void setClickHandler(ClickProcessor clickHandler) {
        this.clickHandler = clickHandler;
    }

    public interface Listener {
        void onClose(Dialog dialog);

        void onConfirm(Dialog dialog);
    }
}
