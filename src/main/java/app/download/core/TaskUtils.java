package app.download.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the download library's click jobs
 */
public final class TaskUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** Runs the job and hands back its result as the caller's type. */
    @SuppressWarnings("unchecked")
    public static <T> T runAndUnwrap(SafeCallable callable) {
        return (T) callable.get();
    }

    /** Runs the job on the main thread, after what is queued there. */
    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
