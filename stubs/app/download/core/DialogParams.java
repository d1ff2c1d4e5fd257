// Stand-in for the ad-download library's dialog description (renamed): the texts, icon and callbacks of a download dialog.
package app.download.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

public class DialogParams {
    public Context context;
    public String title;
    public String titleRes;
    public String message;
    public String positiveText;
    public String negativeText;
    public String cancelText;
    public Drawable icon;
    public boolean cancelable;
    public int style;
    public int mode;
    public int dialogType;
    public Object listener;
    public Callback callback;
    public ButtonListener clickListener;

    public interface Callback {
        void onCancel(DialogInterface dialog);

        void onPositive(DialogInterface dialog);

        void onNegative(DialogInterface dialog);

        default void onShow(DialogInterface dialog) {
        }

        default void onClick(DialogInterface dialog) {
        }

        default void onDismiss(DialogInterface dialog) {
        }
    }

    public interface DialogHandler {
        void onConfirm(DialogInterface dialog);

        void onCancel(DialogInterface dialog);

        void onDismiss(DialogInterface dialog);
    }

    public interface ButtonListener {
        void onButtonClick(DialogInterface dialog);
    }

    public static class Builder {
        public final Context context;
        public String title;
        public String titleRes;
        public String message;
        public String positiveText;
        public String negativeText;
        public String cancelText;
        public Drawable icon;
        public boolean cancelable = true;
        public int style;
        public int mode;
        public int dialogType;
        public Object listener;
        public Callback callback;
        public ButtonListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public DialogParams build() {
            DialogParams params = new DialogParams();
            params.context = context;
            params.title = title;
            params.titleRes = titleRes;
            params.message = message;
            params.positiveText = positiveText;
            params.negativeText = negativeText;
            params.cancelText = cancelText;
            params.icon = icon;
            params.cancelable = cancelable;
            params.style = style;
            params.mode = mode;
            params.dialogType = dialogType;
            params.listener = listener;
            params.callback = callback;
            params.clickListener = clickListener;
            return params;
        }
    }
}
