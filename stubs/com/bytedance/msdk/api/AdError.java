// Stand-in for the ad mediation SDK's AdError: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api;

public class AdError {
}
