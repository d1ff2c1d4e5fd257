/*
 * Tracks whether the app has a resumed activity and tells listeners when it moves between
 * foreground and background. It registers itself for the lifecycle callbacks of the Application
 * first passed to getInstance. A resume cancels any pending background check and countdown 1013,
 * and fires onForeground only if the app was marked background. A pause schedules a check 500 ms
 * later; that check marks the app background only if no resume came in between, then starts
 * countdown 1013 and fires onBackground. The flags and the pending runnable are used by lifecycle
 * callbacks and by runnables on the main looper.
 */
package app.download.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static ForegroundTracker instance;

    public boolean resumed = false;
    public boolean paused = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public Runnable pendingPause;
    public long backgroundStartTime = 0L;

    /**
     * The first call must pass the Application. Later calls may pass any context, because the
     * stored instance is returned. If no instance exists yet and the context is not an
     * Application, IllegalStateException is thrown.
     */
    public static ForegroundTracker getInstance(Context context) {
        if (instance == null && context instanceof Application) {
            Application app = (Application) context;
            if (instance == null) {
                instance = new ForegroundTracker();
                app.registerActivityLifecycleCallbacks(instance);
            }
        }
        if (instance == null) {
            throw new IllegalStateException(StringHelper.getString(""));
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // This is read before resumed is set. Moving from one activity to another, a pause
        // followed by a resume within 500 ms, therefore does not fire onForeground again.
        boolean wasInBackground = !resumed;
        resumed = true;
        backgroundStartTime = 0L;

        CountdownManager.Holder.INSTANCE.cancel(1013);

        // Removing the pending check stops a pause that this resume quickly followed from being
        // treated as going to the background.
        if (pendingPause != null) {
            mainHandler.removeCallbacks(pendingPause);
        }

        if (wasInBackground) {
            Logger2.log(StringHelper.getString("") + listeners.size());
            for (Listener listener : listeners) {
                try {
                    listener.onForeground(activity);
                } catch (Exception e) {
                    Logger2.log(StringHelper.getString("") + e);
                }
            }
        } else {
            Logger2.log(StringHelper.getString(""));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (pendingPause != null) {
            mainHandler.removeCallbacks(pendingPause);
        }

        // Each pause replaces the previous check, so only the latest one can run.
        pendingPause = new Runnable() {
            @Override
            public void run() {
                // Both flags must hold: resumed shows the app was in the foreground, and paused
                // shows no resume came within the delay. Example: a pause at 0 ms and a resume at
                // 300 ms clear paused and remove this runnable, so no background event fires.
                if (resumed && paused) {
                    resumed = false;
                    Logger2.log(StringHelper.getString(""));
                    backgroundStartTime = 0L;
                    // Id 1013 is the same one onActivityResumed cancels, so returning to the
                    // foreground stops this countdown.
                    CountdownManager.Holder.INSTANCE.schedule(new CountingTask(ForegroundTracker.this, 1013, 10000L, 1000));
                    for (Listener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception e) {
                            Logger2.log(StringHelper.getString("") + e);
                        }
                    }
                } else {
                    Logger2.log(StringHelper.getString(""));
                }
            }
        };
        mainHandler.postDelayed(pendingPause, 500L);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Both callbacks run on the main thread. An exception from one listener is logged and does not
     * stop the others.
     */
    public interface Listener {
        void onForeground(Activity activity);

        void onBackground();
    }
}
