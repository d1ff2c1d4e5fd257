/*
 * Full-screen, non-cancelable privacy prompt with cancel and confirm buttons, two links that open
 * WebViewActivity, and a checkbox image whose state is kept in agreed. Cancel dismisses first and
 * then notifies the listener, while confirm notifies first and then dismisses. The static show
 * method skips dead activities, attaches the listener and stretches the window after showing it.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.common.ui.act.WebViewActivity;
import com.dl.leidian.loud.R;

public class PrivacyRemindDialog extends Dialog {
    public PrivacyRemindListener listener;
    /**
     * Starts true, but the constructor resets it to false to match the unchecked image shown on
     * opening.
     */
    public boolean agreed = true;

    public interface PrivacyRemindListener {
        void onCancel();

        void onConfirm();
    }

    public PrivacyRemindDialog(@NonNull Activity activity) {
        super(activity, R.style.voice_remind_dialog_style);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.voice_dialog_layout_privacy_remind, null);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringHelper.getString(""))));
        }
        inflate.findViewById(R.id.voice_dialog_voice_privacy_remind_cancel_tv).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        TextView textView = (TextView) inflate.findViewById(R.id.voice_dialog_privacy_remind_app_tv);
        TextView textView2 = (TextView) inflate.findViewById(R.id.voice_dialog_privacy_remind_user_tv);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.voice_dialog_privacy_remind_user_iv);
        agreed = false;
        imageView.setImageResource(R.drawable.privacy_prot_uncheck);
        textView.setOnClickListener(view -> {
            // Prefs.setFlag runs before the page opens, on both links.
            Prefs.setFlag();
            WebViewActivity.start(getContext(), StringHelper.getString(""), StringHelper.getString(""));
        });
        // Flips agreed and picks the image from the new value: false becomes true and shows the
        // checked drawable.
        imageView.setOnClickListener(view -> imageView.setImageResource((agreed = !agreed) ? R.drawable.pricacy_prot_check : R.drawable.privacy_prot_uncheck));
        textView2.setOnClickListener(view -> {
            Prefs.setFlag();
            WebViewActivity.start(getContext(), StringHelper.getString(""), StringHelper.getString(""));
        });
        inflate.findViewById(R.id.voice_dialog_voice_privacy_remind_sure_tv).setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
            PrivacyRemindDialog.this.dismiss();
        });
        setContentView(inflate);
    }

    public static void show(Activity activity, PrivacyRemindListener remindListener) {
        // Returns without showing when the activity is finishing or destroyed, since a dialog
        // window could not be attached to it.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        PrivacyRemindDialog dialog = new PrivacyRemindDialog(activity);
        dialog.setCancelable(false);
        dialog.listener = remindListener;
        dialog.show();
        // Layout params are changed after show, once the window is set up; -1 is MATCH_PARENT for
        // both width and height.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = -1;
                attributes.width = -1;
                window.setAttributes(attributes);
            }
        }
    }
}
