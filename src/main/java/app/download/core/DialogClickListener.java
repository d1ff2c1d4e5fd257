/*
 * Adapts a dialog button click to the ButtonListener held by its DialogParams owner.
 */
package app.download.core;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final DialogParams owner;

    public DialogClickListener(DialogParams owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read at click time, so a listener set after construction is used; null ignores the
        // click.
        DialogParams.ButtonListener listener = owner.clickListener;
        if (listener != null) {
            listener.onButtonClick(dialog);
        }
    }

}
