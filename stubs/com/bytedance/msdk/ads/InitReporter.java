// Stand-in for the mediation SDK's init reporter: keeps the application context it is started with; nothing is sent.
package com.bytedance.msdk.ads;

import android.content.Context;

public class InitReporter {
    private static volatile Context appContext;

    public static void initialize(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
