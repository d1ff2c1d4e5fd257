package com.bytedance.sdk.openadsdk.res;

import android.content.Context;
import android.view.View;

/**
 * Builds the content of the plain reward confirm dialog in code: a message and two buttons.
 */
public class LayoutBuilder {
    public static View createDialogView(Context context) {
        return RewardDialogLayouts.createTipLayout(context);
    }
}
