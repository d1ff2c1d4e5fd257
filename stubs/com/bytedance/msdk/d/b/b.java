// Stand-in for the mediation SDK's config of the bundled ad network: keeps the values it is handed; nothing fetches it.
package com.bytedance.msdk.d.b;

import android.util.SparseArray;

public class b {
    private SparseArray<Object> values;

    public boolean h() {
        return false;
    }

    public void hc(SparseArray<Object> values) {
        this.values = values;
    }

    public int yi() {
        return 0;
    }
}
