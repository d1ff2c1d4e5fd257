// Stand-in for the ad mediation SDK's AdListener: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common.listener;

public class AdListener {
}
