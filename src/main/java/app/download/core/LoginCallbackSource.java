/*
 * Builds a dialog in code with a clickable message line and confirm and cancel text views, and
 * offers two route factories that wire confirm differently. With a Callback, confirm dismisses the
 * dialog and then calls onConfirm, and onDialogShown fires right after show. With a Listener,
 * confirm dismisses the dialog and calls onRetry. Every dismissal then reports onDialogDismissed.
 */
package app.download.core;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoginCallbackSource extends Dialog {

    public interface Callback {
        void onDialogShown(LoginCallbackSource loginCallbackSource);

        void onConfirm();
    }

    public interface Listener {
        void onDialogDismissed(LoginCallbackSource loginCallbackSource);

        void onRetry();
    }

    public final TextView confirmView;
    public final TextView cancelView;

    public LoginCallbackSource(Context activity) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(activity);
        SpannableString message = new SpannableString(StringHelper.getString(""));
        // The span runs from 0 to the message length, so a tap anywhere on the text reaches
        // ClickableLinkSpan. The LinkMovementMethod set below is what delivers those taps to the
        // span.
        message.setSpan(new ClickableLinkSpan(this, messageView), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        confirmView = new TextView(activity);
        confirmView.setText(StringHelper.getString(""));
        cancelView = new TextView(activity);
        cancelView.setText(StringHelper.getString(""));
        layout.addView(messageView);
        layout.addView(confirmView);
        layout.addView(cancelView);
        setContentView(layout);
        // The cancel view only dismisses; under the Listener route that still triggers
        // onDialogDismissed.
        cancelView.setOnClickListener(v -> dismiss());
    }

    public static LoginCallbackSource route(Context activity, Callback callback) {
        LoginCallbackSource dialog = new LoginCallbackSource(activity);
        dialog.confirmView.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onConfirm();
        });
        dialog.show();
        // Runs after show, so the callback receives a dialog that is already visible.
        callback.onDialogShown(dialog);
        return dialog;
    }

    public static LoginCallbackSource route(Context activity, Listener listener) {
        LoginCallbackSource dialog = new LoginCallbackSource(activity);
        dialog.confirmView.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onRetry();
        });
        // A confirm tap also dismisses, so under this route onRetry and onDialogDismissed both
        // fire for one confirm.
        dialog.setOnDismissListener(d -> listener.onDialogDismissed(dialog));
        dialog.show();
        return dialog;
    }
}
