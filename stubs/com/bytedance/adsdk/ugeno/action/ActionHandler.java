// Stand-in for the ad SDK's ActionHandler: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.action;

public class ActionHandler {
}
