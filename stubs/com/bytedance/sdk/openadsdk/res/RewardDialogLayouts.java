// Stand-in for the ad SDK's RewardDialogLayouts, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.res;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the content of the reward popups in code; the dialogs find their views by these tags.
 */
public class RewardDialogLayouts {
    public static final String TAG_ICON = "reward_dialog_icon";
    public static final String TAG_HEADER = "reward_dialog_header";
    public static final String TAG_MESSAGE = "reward_dialog_message";
    public static final String TAG_LEFT = "reward_dialog_left";
    public static final String TAG_RIGHT = "reward_dialog_right";
    public static final String TAG_EXTRA = "reward_dialog_extra";

    /** A message with a header above it and two buttons. */
    public static View createTipLayout(Context context) {
        return build(context, false, true, false);
    }

    /** An icon, a message and two buttons. */
    public static View createRewardLayout(Context context) {
        return build(context, true, false, false);
    }

    /** An icon, a message, two buttons and a link below them. */
    public static View createCloseableLayout(Context context) {
        return build(context, true, false, true);
    }

    private static View build(Context context, boolean icon, boolean header, boolean extra) {
        int padding = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        root.setLayoutParams(new ViewGroup.LayoutParams(dp(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (icon) {
            ImageView iconView = new ImageView(context);
            iconView.setTag(TAG_ICON);
            root.addView(iconView, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));
        }
        if (header) {
            root.addView(text(context, TAG_HEADER, 18));
        }
        root.addView(text(context, TAG_MESSAGE, 15));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(button(context, TAG_LEFT, Color.LTGRAY, Color.DKGRAY),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(context, TAG_RIGHT, Color.rgb(255, 87, 34), Color.WHITE),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (extra) {
            TextView extraView = text(context, TAG_EXTRA, 13);
            extraView.setTextColor(Color.BLUE);
            extraView.setText("More");
            root.addView(extraView);
        }
        return root;
    }

    static TextView text(Context context, String tag, int sizeSp) {
        TextView view = new TextView(context);
        view.setTag(tag);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        int padding = dp(context, 8);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    static Button button(Context context, String tag, int background, int textColor) {
        Button view = new Button(context);
        view.setTag(tag);
        view.setBackgroundColor(background);
        view.setTextColor(textColor);
        return view;
    }

    static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
