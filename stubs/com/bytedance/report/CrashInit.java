// Stand-in for the crash SDK's report set-up: gives the report store the app's context.
package com.bytedance.report;

import android.content.Context;

public class CrashInit {
    public static void init(Context context) {
        if (context != null && EventReporter.instance == null) {
            EventReporter.instance = new EventReporter(context.getApplicationContext());
        }
    }
}
