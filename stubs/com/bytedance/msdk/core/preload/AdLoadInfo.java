// Stand-in for the mediation SDK's cached ad: the event record of the loaded ad it holds (no ad is loaded, so none is held).
package com.bytedance.msdk.core.preload;

import com.bytedance.msdk.sdkinfo.AdEventCallback;

public class AdLoadInfo {
    public AdEventCallback adCallback;
}
