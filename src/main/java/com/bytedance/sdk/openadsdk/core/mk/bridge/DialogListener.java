package com.bytedance.sdk.openadsdk.core.mk.bridge;

import android.content.DialogInterface;

/** Told when a dialog that the bridge has the host show is shown, clicked or dismissed. */
public interface DialogListener {

    void onShow(DialogInterface dialog);

    void onClick(DialogInterface dialog);

    void onDismiss(DialogInterface dialog);
}
