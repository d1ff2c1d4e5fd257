// Stand-in for the ad SDK's DialogListener, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.mk.bridge;

import android.content.DialogInterface;

/** Told when a dialog that the bridge has the host show is shown, clicked or dismissed. */
public interface DialogListener {

    void onShow(DialogInterface dialog);

    void onClick(DialogInterface dialog);

    void onDismiss(DialogInterface dialog);
}
