/*
 * Adapts the platform AlertDialog.Builder to the DialogBuilder interface. Each setter forwards to
 * the wrapped builder and returns this so calls can chain, and create() builds the dialog and
 * returns a Resettable handle for it.
 */
package app.download.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogBuilder implements DialogBuilder {
    public final AlertDialog.Builder builder;

    public AlertDialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    @Override
    public DialogBuilder setTitle(String title) {
        builder.setMessage(title);
        return this;
    }

    /**
     * Sets the title from a string resource id.
     */
    @Override
    public DialogBuilder setTitleRes(int resId) {
        builder.setTitle(resId);
        return this;
    }

    @Override
    public DialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(int res, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(res, listener);
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(int res, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(res, listener);
        return this;
    }

    @Override
    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
        return this;
    }

    /**
     * Each call builds a new dialog. The handle's reset() shows it and isReady() reports whether
     * it is showing now, so the dialog appears only once reset() is called.
     */
    @Override
    public Resettable create() {
        final AlertDialog dialog = builder.create();
        return new Resettable() {
            @Override
            public boolean isReady() {
                return dialog.isShowing();
            }

            @Override
            public void reset() {
                dialog.show();
            }
        };
    }
}
