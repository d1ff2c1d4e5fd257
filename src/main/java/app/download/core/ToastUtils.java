/*
 * Shows long or short toasts with the context from SdkGlobals; Toast.makeText needs a thread with
 * a Looper, normally the main thread.
 */
package app.download.core;

import android.widget.Toast;

public class ToastUtils {

    public static void showLongToast(String content) {
        Toast.makeText(SdkGlobals.Holder.INSTANCE.getContext(), content, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String content) {
        Toast.makeText(SdkGlobals.Holder.INSTANCE.getContext(), content, Toast.LENGTH_SHORT).show();
    }
}
