// Stand-in for the mediation SDK's init clock: the elapsed-realtime at which init started (this class's loading).
package com.bytedance.msdk.mediation;

import android.os.SystemClock;

public class InitTimer {
    private static volatile long initStartTime = SystemClock.elapsedRealtime();

    public static long getInitStartTime() {
        return initStartTime;
    }

    public static void markStart() {
        initStartTime = SystemClock.elapsedRealtime();
    }
}
