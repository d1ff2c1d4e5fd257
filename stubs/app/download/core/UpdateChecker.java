// Stand-in for the app-update SDK: its periodic check (no update server: never finds an update).
package app.download.core;

import android.content.Context;

public final class UpdateChecker {
    public static Context context;
    public static final Scheduler scheduler = new Scheduler();

    public static final class Scheduler {
        public boolean started;

        public void start() {
            started = true;
        }
    }
}
