// Stand-in for the ad SDK's TapAction: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.ugeno.action.handler;

public class TapAction {
}
