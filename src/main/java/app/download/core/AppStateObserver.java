/*
 * A single lazily created ContentObserver whose callbacks are posted to the main thread. It holds
 * an application reference and a registration flag for callers to manage, and its change callback
 * only defers to the base class.
 */
package app.download.core;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

public final class AppStateObserver extends ContentObserver {

    public Application application;

    public boolean registered;

    private AppStateObserver() {
        super(new Handler(Looper.getMainLooper()));
        registered = false;
    }

    public static class InstanceHolder {
        /**
         * The holder class is initialized only when getInstance first touches it, and JVM class
         * initialization creates the instance once.
         */
        public static final AppStateObserver INSTANCE = new AppStateObserver();
    }

    public static AppStateObserver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }
}
