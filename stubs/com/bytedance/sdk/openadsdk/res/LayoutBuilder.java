// Stand-in for the ad SDK's LayoutBuilder, written from its callers (the SDK's own class is not in this project).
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
