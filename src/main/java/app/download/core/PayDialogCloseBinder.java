/*
 * Reveals the dialog's close icon and routes its clicks to the owner's onClose. It must run after
 * dialogView holds that view, because the view is looked up by id.
 */
package app.download.core;

import android.view.View;

import com.sdk.payment.R;

public class PayDialogCloseBinder implements Runnable {
    public final PayDialogHolder owner;

    public PayDialogCloseBinder(PayDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        View closeView = owner.dialogView.findViewById(R.id.pay_dialog_acuqire_red_package_use_close_iv);
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(view1 -> owner.onClose(view1));
    }
}
