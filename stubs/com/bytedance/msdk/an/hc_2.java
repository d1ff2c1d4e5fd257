// Stand-in for the mediation SDK's starter of a custom ad network by name: no custom network is registered here (an.hc.d), so there is none to start.
package com.bytedance.msdk.an;

import android.content.Context;

public class hc_2 {
    public static void d(Context context, String adnName) {
    }
}
