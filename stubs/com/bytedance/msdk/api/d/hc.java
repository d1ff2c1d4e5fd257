// Stand-in for the ad mediation SDK's ad slot: it carries no values for the plug-in.
package com.bytedance.msdk.api.d;

import android.util.SparseArray;

public class hc {
    public SparseArray<Object> bc() {
        return null;
    }
}
