// Stand-in for the mediation SDK's registry of ad loaders: a loader of the asked type for the slot.
package com.bytedance.msdk.core.preload;

import android.content.Context;

public class LoaderRegistry {
    public static AdLoader obtain(int type, Context context, String slotId, int adType) {
        return new AdLoader(slotId, type);
    }
}
