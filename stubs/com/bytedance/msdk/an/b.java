// Stand-in for the mediation SDK's init of the bundled ad SDK: no ad SDK is bundled, so nothing is inited and init never finishes.
package com.bytedance.msdk.an;

import android.content.Context;
import android.util.SparseArray;

public class b {
    public static boolean hc() {
        return false;
    }

    public static void d(com.bytedance.msdk.api.c.d_2 config, Context context) {
    }

    public static void d(SparseArray<Object> config) {
    }
}
