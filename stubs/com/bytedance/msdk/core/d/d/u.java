// Stand-in for the mediation SDK's registry of ad network plug-ins (ad service, not rebuilt): no network plug-in is loaded, so an ad has no interaction type.
package com.bytedance.msdk.core.d.d;

import android.util.SparseArray;

import java.util.function.Function;

public class u {
    public static Integer d(String adnName, Function<SparseArray<Object>, Object> adFunction) {
        return null;
    }

    public static Function<SparseArray<Object>, Object> b(String adnName) {
        return null;
    }

    // Whether the network's plug-in is loaded.
    public static boolean d(String adnName) {
        return b(adnName) != null;
    }
}
