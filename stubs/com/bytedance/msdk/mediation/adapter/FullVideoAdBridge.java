// Stand-in for the ad SDK's FullVideoAdBridge: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.mediation.adapter;

public class FullVideoAdBridge {
}
