/*
 * Shows a tip dialog built from a fixed layout with a title, a message, a left and a right button
 * and a close icon. showTips is the usual entry point. It builds the dialog, fills the texts,
 * stops touches outside from dismissing it, sets which buttons show, attaches the listener and
 * shows it. Each button dismisses the dialog and then calls its listener method, while the close
 * icon only dismisses. The listener must be assigned before any button is pressed.
 */
package app.download.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.leidian.loud.R;

public class CommonTipsDialog extends Dialog {

    public View contentView;
    public TextView titleView;
    public TextView contentTextView;
    public TextView leftButton;
    public View rightButtonContainer;
    public TextView rightButton;
    public ImageView closeButton;

    /** 函数回调 */
    public ClickListener listener;

    public CommonTipsDialog(@NonNull Context context) {
        super(context);
        // Inflated with no parent, so the root's layout params are not applied; this view becomes
        // the dialog body at the end of the constructor.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_common_tips, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringHelper.getString(""))));
        }

        titleView = contentView.findViewById(R.id.dialog_common_title_tv);
        contentTextView = contentView.findViewById(R.id.dialog_common_content_tv);

        leftButton = contentView.findViewById(R.id.dialog_common_left_btn);
        rightButtonContainer = contentView.findViewById(R.id.dialog_common_right_btn_right);
        rightButton = contentView.findViewById(R.id.dialog_common_right_btn);
        closeButton = contentView.findViewById(R.id.dialog_common_close_iv);
        closeButton.setOnClickListener(view -> dismiss());

        leftButton.setOnClickListener(view -> {
            dismiss();
            listener.onLeftClick();
        });

        rightButton.setOnClickListener(view -> {
            dismiss();
            listener.onRightClick();
        });

        setContentView(contentView);
    }

    public static CommonTipsDialog showTips(Context ctx, String title, String content,
            String okStr, String noStr,
            boolean showClose, ClickListener listener) {
        CommonTipsDialog dialog = new CommonTipsDialog(ctx);

        dialog.titleView.setText(title);
        dialog.contentTextView.setText(content);

        dialog.setCanceledOnTouchOutside(false);
        dialog.updateButtons(okStr, noStr, showClose);
        dialog.listener = listener;
        dialog.show();

        return dialog;
    }

    /**
     * An empty or null okStr hides the left button and the right button's container together. Both
     * texts are still set either way, and showClose alone decides whether the close icon shows.
     */
    public final void updateButtons(String okStr, String noStr, boolean showClose) {
        if (TextUtils.isEmpty(okStr)) {
            leftButton.setVisibility(View.GONE);
            rightButtonContainer.setVisibility(View.GONE);
        }

        leftButton.setText(okStr);
        rightButton.setText(noStr);
        if (showClose) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    public interface ClickListener {

        void onLeftClick();
        void onRightClick();
    }
}
