// Stand-in for the ad SDK's AdError2: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api;

public class AdError2 {
}
