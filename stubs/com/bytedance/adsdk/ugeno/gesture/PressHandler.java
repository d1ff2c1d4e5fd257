// Stand-in for the ad SDK's PressHandler: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.gesture;

public class PressHandler {
    public PressHandler(android.content.Context p0) {}
    public PressHandler() {}
}
