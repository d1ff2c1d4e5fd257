// Stand-in for the ad mediation SDK's ConfigReadyListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.common;

public class ConfigReadyListener {
    public void onConfigReady() {}
}
