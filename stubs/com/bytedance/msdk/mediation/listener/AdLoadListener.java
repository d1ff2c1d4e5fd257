// Stand-in for the ad SDK's AdLoadListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.mediation.listener;

public class AdLoadListener {
}
