// Stand-in for the ad mediation SDK's AdLoadParams: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common.ad.listener;

public class AdLoadParams {
    public java.lang.Object containerId;
    public java.lang.Object iconId;
}
