/*
 * Shows a short toast from any thread using AppInitializer's context, and does nothing when no
 * context is available.
 */
package app.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastHelper {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        showNotice(message);
    }

    public static void showNotice(final String message) {
        final Context context = AppInitializer.Holder.INSTANCE.getContext();
        if (context == null) {
            return;
        }
        // On the main thread the toast is shown directly; from other threads it is posted to the
        // main-looper handler, because a Toast needs a looper on the thread that creates it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }
}
