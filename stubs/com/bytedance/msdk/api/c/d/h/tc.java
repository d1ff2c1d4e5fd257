// Stand-in for the mediation SDK's view binder of a native ad (ids of its views).
package com.bytedance.msdk.api.c.d.h;

public class tc {
    // Ids of the ad logo view and of the dislike view's container.
    public int mq;
    public int h;

    // The ids as the ad's plug-in takes them.
    public static java.util.Map<String, Object> d(tc binder) {
        java.util.Map<String, Object> ids = new java.util.HashMap<>();
        if (binder != null) {
            ids.put("mq", binder.mq);
            ids.put("h", binder.h);
        }
        return ids;
    }
}
