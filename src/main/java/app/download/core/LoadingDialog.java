/*
 * Shows a cancellable loading dialog with an optional message and a close icon. The constructor
 * inflates the layout and fills the message, and createAndShow sets cancel behaviour, shows the
 * dialog, then sizes its window.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.leidian.loud.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context, String message) {
        super(context, R.style.app_common_request_loading_style);
        View rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_request_loading, (ViewGroup) null);
        // The close icon dismisses the dialog, and a null or empty message hides the text so only
        // the indicator remains.
        TextView messageView = (TextView) rootView.findViewById(R.id.voice_dialog_request_loading_tv);
        ((ImageView) rootView.findViewById(R.id.voice_dialog_request_loading_close_iv)).setOnClickListener(view -> LoadingDialog.this.dismiss());
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
        setContentView(rootView);
    }

    public static LoadingDialog createAndShow(Activity activity, String message) {
        LoadingDialog loadingDialog = new LoadingDialog(activity, message);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
        // Window attributes are changed after show(), and a null window or null attributes leave
        // the default size.
        Window window = loadingDialog.getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Height is the display height minus 60 dp in pixels, e.g. a 1920 px display at
                // density 3 gives 1920 − 180 = 1740; width -2 is WRAP_CONTENT.
                attributes.height = (int) (((float) ((WindowManager) loadingDialog.getContext().getSystemService(StringHelper.getString(""))).getDefaultDisplay().getHeight()) - Prefs.dpToPx(loadingDialog.getContext(), 60.0f));
                attributes.width = -2;
                window.setAttributes(attributes);
            }
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return loadingDialog;
    }
}
