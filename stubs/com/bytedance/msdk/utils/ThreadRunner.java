// Stand-in for the ad mediation SDK's ThreadRunner: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.utils;

public class ThreadRunner {
}
