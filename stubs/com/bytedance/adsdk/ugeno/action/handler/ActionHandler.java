// Stand-in for the ad SDK's ActionHandler: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.action.handler;

public class ActionHandler {
    public void execute() {}
    public void finish() {}
    public static class ActionRouter {
    }
}
