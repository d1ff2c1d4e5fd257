/*
 * Builds a permission explanation dialog from an inflated layout. It has a title, a content text
 * chosen by the type argument, a cancel button and a confirm button, and the help view is hidden.
 * Button clicks go to CancelClickListener and DismissClickListener2, each constructed with this
 * dialog, whose public callback field holds the caller's PermissionCallback.
 */
package app.download.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dl.leidian.loud.R;

public class PermissionDialog extends Dialog {
    /**
     * Stored as given from the constructor, with no null check here.
     */
    public PermissionCallback callback;
    public boolean cancelable = true;

    public interface PermissionCallback {
        void onAgree(boolean z);

        void onRefuse(boolean z);
    }

    public PermissionDialog(@NonNull Context context, int type, PermissionCallback callback) {
        super(context);
        this.callback = callback;
        View mView = ((LayoutInflater) context.getSystemService(StringHelper.getString(""))).inflate(R.layout.voice_dialog_layout_float_permission_apply, null);
        Window window = getWindow();
        // getWindow can return null, so the background is only applied when a window exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringHelper.getString(""))));
        }
        ((TextView) mView.findViewById(R.id.voice_float_permission_apply_title)).setText(StringHelper.getString(""));
        // Type 1 selects one tip string; any other value falls through to the second tip string.
        if (type == 1) {
            ((TextView) mView.findViewById(R.id.voice_float_permission_apply_content1)).setText(Html.fromHtml(context.getString(R.string.record_permission_tip_for_REAL)));
        } else {
            ((TextView) mView.findViewById(R.id.voice_float_permission_apply_content1)).setText(Html.fromHtml(context.getString(R.string.record_permission_tip_for_xunhuan)));
        }
        mView.findViewById(R.id.voice_float_permission_apply_cancel).setOnClickListener(new CancelClickListener(this));
        // GONE removes the help view from layout, so it takes no space.
        mView.findViewById(R.id.voice_float_permission_apply_help).setVisibility(View.GONE);
        mView.findViewById(R.id.voice_float_permission_apply_sure).setOnClickListener(new DismissClickListener2(this));
        // The view is installed only after its text and click listeners are set.
        setContentView(mView);
    }
}
