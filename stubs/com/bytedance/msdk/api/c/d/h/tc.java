// Stand-in for the mediation SDK's view binder of a native ad (ids of its views).
package com.bytedance.msdk.api.c.d.h;

public class tc {
    // Ids of the ad logo view and of the dislike view's container.
    public int mq;
    public int h;
}
