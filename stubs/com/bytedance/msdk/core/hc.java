// Stand-in for the ad mediation SDK's global state: the SDK is never initialised, so it holds no context.
package com.bytedance.msdk.core;

import android.content.Context;

public class hc {
    public static Context getContext() {
        return null;
    }

    // The slots whose ad the user disliked.
    public static class d {
        public static final java.util.Set<String> dislikedSlots = new java.util.HashSet<>();

        public static void d(String slotId) {
            if (slotId != null) {
                dislikedSlots.add(slotId);
            }
        }
    }
}
