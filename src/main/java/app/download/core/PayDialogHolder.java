/*
 * Builds a non-cancelable dialog from the red package layout and keeps both the dialog and its
 * inflated view.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.sdk.payment.R;

public class PayDialogHolder {
    public final Dialog dialog;
    public final View dialogView;

    public PayDialogHolder(Activity activity) {
        // Inflating with a null parent means the layout params of the root view are ignored.
        dialogView = LayoutInflater.from(activity).inflate(R.layout.pay_dialog_acquire_red_package, null);
        dialog = new Dialog(activity);
        dialog.setContentView(dialogView);
        // Back presses and outside touches cannot close it; it closes only through a dismiss call
        // such as the one in onClose.
        dialog.setCancelable(false);
    }

    public void onClose(View view) {
        dialog.dismiss();
    }
}
