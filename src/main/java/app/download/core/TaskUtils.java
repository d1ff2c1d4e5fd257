/*
 * Small helpers: one returns a SafeCallable's result cast to the caller's type, the other posts
 * work to the main thread.
 */
package app.download.core;

import android.os.Handler;
import android.os.Looper;

public final class TaskUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static <T> T runAndUnwrap(SafeCallable callable) {
        // Unchecked cast; a wrong target type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) callable.get();
    }

    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
