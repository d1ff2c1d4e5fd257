// Stand-in for the ad SDK's ActionDispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.event;

public class ActionDispatcher {
    public static class Action {
    }
}
