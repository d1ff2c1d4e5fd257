// Stand-in for the ad SDK's RewardPopupDialog, written from its callers (the SDK's own class is not in this project).
package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.res.RewardDialogLayouts;

/**
 * The reward popup: an icon, a header, a message and two buttons, laid into the content view that it is given.
 */
public class RewardPopupDialog extends Dialog {
    public Drawable icon;
    public String headerText;
    public String message;
    public String leftButtonText;
    public String rightButtonText;
    public Integer highlightColor;
    public OnButtonClickListener onButtonClickListener;
    public View.OnClickListener onExtraClickListener;
    public View layout;

    public RewardPopupDialog(Context context) {
        super(context);
    }

    public RewardPopupDialog setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public RewardPopupDialog setHeaderText(String headerText) {
        this.headerText = headerText;
        return this;
    }

    public RewardPopupDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public RewardPopupDialog setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
        return this;
    }

    public RewardPopupDialog setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
        return this;
    }

    public RewardPopupDialog setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
        return this;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public void setOnExtraClickListener(View.OnClickListener listener) {
        this.onExtraClickListener = listener;
    }

    /** Shows the given view as the dialog's content; the views of it that the popup knows get filled when it shows. */
    public void setContentLayout(View layout) {
        this.layout = layout;
        setContentView(layout);
    }

    @Override
    public void show() {
        if (layout != null) {
            bind(layout);
        }
        super.show();
    }

    private void bind(View layout) {
        ImageView iconView = layout.findViewWithTag(RewardDialogLayouts.TAG_ICON);
        if (iconView != null && icon != null) {
            iconView.setImageDrawable(icon);
        }
        setText(layout, RewardDialogLayouts.TAG_HEADER, headerText, null);
        setText(layout, RewardDialogLayouts.TAG_MESSAGE, message, null);
        TextView left = setText(layout, RewardDialogLayouts.TAG_LEFT, leftButtonText, "Close");
        TextView right = setText(layout, RewardDialogLayouts.TAG_RIGHT, rightButtonText, "OK");
        if (right != null && highlightColor != null) {
            right.setTextColor(highlightColor);
        }
        if (left != null) {
            left.setOnClickListener(v -> {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCloseClick();
                }
            });
        }
        if (right != null) {
            right.setOnClickListener(v -> {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onConfirmClick();
                }
            });
        }
        View extra = layout.findViewWithTag(RewardDialogLayouts.TAG_EXTRA);
        if (extra != null) {
            extra.setOnClickListener(v -> {
                if (onExtraClickListener != null) {
                    onExtraClickListener.onClick(v);
                }
            });
        }
    }

    /** Shows the text in the view of the tag; a view with no text shows the fallback word, or hides without one. */
    static TextView setText(View layout, String tag, String text, String fallback) {
        TextView view = layout.findViewWithTag(tag);
        if (view != null) {
            String shown = TextUtils.isEmpty(text) ? fallback : text;
            view.setText(shown);
            view.setVisibility(shown == null ? View.GONE : View.VISIBLE);
        }
        return view;
    }

    public interface OnButtonClickListener {
        void onCloseClick();

        void onConfirmClick();
    }
}
