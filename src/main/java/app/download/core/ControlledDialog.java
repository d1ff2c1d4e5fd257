/*
 * Plain Dialog subclass with a static helper that reports whether a given dialog is showing.
 */
package app.download.core;

import android.content.Context;
import android.app.Dialog;

public class ControlledDialog extends Dialog {

    public ControlledDialog(Context context) {
        super(context);
    }

    public static boolean isShowing(ControlledDialog dialog) {
        return dialog.isShowing();
    }
}
