// Stand-in for the ad SDK's AdSlot2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.model;

public class AdSlot2 {
}
