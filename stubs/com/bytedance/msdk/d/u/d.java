// Stand-in for the mediation SDK's context helper for newer ad SDK plug-ins: no plug-in is loaded, so the app's context goes as it is.
package com.bytedance.msdk.d.u;

import android.content.Context;

public class d {
    public static Context d(Context context) {
        return context;
    }
}
