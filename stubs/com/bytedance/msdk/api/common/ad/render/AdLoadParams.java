// Stand-in for the mediation SDK's render parameters of a native ad: the ids of the views it is shown in.
package com.bytedance.msdk.api.common.ad.render;

public class AdLoadParams {
    // Ids of the ad's icon view and of the container its own view goes into.
    public int iconId;
    public int containerId;
}
