// Stand-in for the ad mediation SDK's CoreCallback: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.registry;

public class CoreCallback {
    public void onInit() {}
    public void onLoaded() {}
}
