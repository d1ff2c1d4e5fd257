/*
 * Routes dialog events back to the listeners stored on a DefaultDialogBuilder, reading them at
 * event time so each call uses whatever listener the builder then holds.
 */
package app.download.core;

import android.content.DialogInterface;

public class ButtonCallback implements DialogParams.Callback {

    public final DefaultDialogBuilder builder;

    public ButtonCallback(DefaultDialogBuilder builder){
        this.builder = builder;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
    // Cancel is forwarded only when both the listener and the dialog are non-null.
    if (builder.cancelListener != null && dialog != null) {
        builder.cancelListener.onCancel(dialog);
      }
    }

    @Override
    public void onPositive(DialogInterface dialog) {
      if (builder.positiveListener != null) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
      }
    }

    @Override
    public void onNegative(DialogInterface dialog) {
      if (builder.negativeListener != null) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
      }
    }
}
