// Stand-in for the ad SDK's ScrollAction: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.action.handler;

public class ScrollAction {
}
