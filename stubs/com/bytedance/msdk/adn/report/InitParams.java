// Stand-in for the ad mediation SDK's InitParams: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adn.report;

public class InitParams {
    public InitParams(com.bytedance.msdk.api.common.AdLoadParams p0) {}
    public InitParams() {}
}
