// Stand-in for the ad mediation SDK's AdSlot2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.request;

public class AdSlot2 {
}
