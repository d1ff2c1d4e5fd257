/*
 * Shows a non-cancelable dialog with a title, a content text and a save view. Tapping save checks
 * a runtime permission. If it is granted, release draws the content layout into a bitmap, passes
 * it to AdUtils.saveBitmapToGallery, shows a toast on success, and the dialog dismisses. If it is
 * not granted, the permission is requested with request code 1 and the dialog stays open, so the
 * user has to tap save again after granting.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LoginDialog extends Dialog {
    public final Context context;
    public final LinearLayout contentView;

    public LoginDialog(Activity activity, String title, String content) {
        super(activity);
        this.context = activity;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        TextView contentText = new TextView(activity);
        contentText.setText(content);
        TextView saveView = new TextView(activity);
        saveView.setText(StringHelper.getString(""));
        contentView.addView(titleView);
        contentView.addView(contentText);
        contentView.addView(saveView);
        setContentView(contentView);
        saveView.setOnClickListener(v -> {
            String permission = StringHelper.getString("");
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                release();
                dismiss();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
            }
        });
    }

    public static LoginDialog create(Activity activity, String title, String content) {
        LoginDialog dialog = new LoginDialog(activity, title, content);
        // Back presses and outside touches cannot close it; inside this class only the granted
        // save path calls dismiss.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public void release() {
        int width = contentView.getWidth();
        int height = contentView.getHeight();
        // Returns without saving while the layout has no measured size, because createBitmap
        // rejects a zero or negative width or height.
        if (width <= 0 || height <= 0) {
            return;
        }
        // ARGB_8888 uses four bytes per pixel, so a 1000 by 600 layout needs about 2.4 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        contentView.draw(new Canvas(bitmap));
        if (AdUtils.saveBitmapToGallery(context, bitmap)) {
            ToastUtils.showShortToast(StringHelper.getString(""));
        }
    }
}
