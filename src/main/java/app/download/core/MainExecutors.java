/*
 * Holds a shared Executor that posts each command to a handler on the main looper, so the work
 * runs later on the UI thread in the order it was submitted.
 */
package app.download.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutors {

    public static final MainExecutors instance = new MainExecutors();

    public final Executor uiThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
