// Stand-in for the ad SDK's ActionDispatcher: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.b.handler;

public class ActionDispatcher {
}
