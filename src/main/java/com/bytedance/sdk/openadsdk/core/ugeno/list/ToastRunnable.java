/*
 * Shows a short toast on the context of the overlay reached through the owning
 * ClickConfirmCallback. The message is chosen from two fixed strings: the first only when flag is
 * true and value equals a fixed string.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.list;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.ToastUtils;

import app.download.core.StringHelper;

public class ToastRunnable implements Runnable {
    public final ClickConfirmCallback owner;
    public final boolean flag;
    public final String value;

    /**
     * 展示Toast
     */
    public ToastRunnable(ClickConfirmCallback tp, boolean flag, String value) {
        this.owner = tp;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public void run() {
        Context context;
        // Any other combination, including flag false, shows the second message.
        if (flag && StringHelper.getString("").equals(value)) {
            context = owner.overlay.context;
            ToastUtils.show(context, StringHelper.getString(""), Toast.LENGTH_SHORT);
        } else {
            context = owner.overlay.context;
            ToastUtils.show(context, StringHelper.getString(""), Toast.LENGTH_SHORT);
        }
    }
}
