// Stand-in for the mediation SDK's preload loader factory: a loader for the slot.
package com.bytedance.msdk.core.preload;

import android.content.Context;

public class LoaderFactory {
    public static Loader create(Context context, String slotId, int adType) {
        return new Loader(slotId);
    }
}
