// Stand-in for the mediation SDK's activity starter: starts the activity from the given context.
package com.bytedance.msdk.gb;

import android.content.Context;
import android.content.Intent;

public class c_2 {
    public static void d(Context context, Intent intent, Object callback) {
        if (context != null && intent != null) {
            context.startActivity(intent);
        }
    }
}
