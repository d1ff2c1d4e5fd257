// Stand-in for the ad mediation SDK's ThreadRunner: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.network;

public class ThreadRunner {
}
