// Stand-in for the ad SDK's Marker: called members only, plain values (no ad, no fill).
package com.bytedance.adsdk.lottie.model;

public class Marker {
}
